// Stand-in for the absent runtime (fr.pcsoft.wdjava): base of a collection of global procedures.
package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;

public class WDCollProcAndroid
{
	public static void initExecProcGlobale(String nom)
	{
		WDAppelContexte.empiler(nom);
	}

	public static void finExecProcGlobale()
	{
		WDAppelContexte.depiler();
	}
}
