// Stand-in for the absent runtime (fr.pcsoft.wdjava): a buffer value (here a key value), held as text.
package fr.pcsoft.wdjava.core.types;

public class WDBuffer extends WDChaineU
{
}
