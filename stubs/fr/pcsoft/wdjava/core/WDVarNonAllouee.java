// Stand-in for the absent runtime (fr.pcsoft.wdjava): the shared placeholder of a variable not allocated yet (empty text).
package fr.pcsoft.wdjava.core;

public class WDVarNonAllouee extends WDObjet
{
	public static final WDVarNonAllouee ref = new WDVarNonAllouee();

	private WDVarNonAllouee()
	{
	}
}
