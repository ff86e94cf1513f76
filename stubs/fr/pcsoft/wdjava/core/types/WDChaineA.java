// Stand-in for the absent runtime (fr.pcsoft.wdjava): an ANSI string value, held as a Java string like WDChaineU.
package fr.pcsoft.wdjava.core.types;

public class WDChaineA extends WDChaineU
{
}
