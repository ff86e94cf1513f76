// Stand-in for the absent runtime (fr.pcsoft.wdjava): information on the running application.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

public class WDAPIExe
{
	/** "VERSION": the project's version. */
	public static WDObjet exeInfo(String info)
	{
		// Other infos throw here; the runtime's ExeInfo answers more.
		if (!info.equals("VERSION"))
		{
			throw new IllegalArgumentException(info);
		}
		return new WDChaineU(WDProjet.getProjet().getVersionApplication());
	}
}
