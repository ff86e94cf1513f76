// Stand-in for the absent runtime (fr.pcsoft.wdjava): menus.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDAPIMenu
{
	/** Shows the context menu of the control whose click code is running. */
	public static void ouvreMenuContextuel()
	{
		WDChamp.getChampClique().ouvrirMenuContextuel();
	}
}
