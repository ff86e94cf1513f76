// Stand-in for the absent runtime (fr.pcsoft.wdjava): stops the running procedure.
package fr.pcsoft.wdjava.core.erreur;

public class StopException extends RuntimeException
{
}
