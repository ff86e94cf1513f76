// Stand-in for the absent runtime (fr.pcsoft.wdjava): opening, closing and state of windows.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class WDAPIFenetre
{
	/** 0 for an open window, -1 for a closed one. */
	public static WDObjet fenEtat(WDFenetre fenetre)
	{
		return new WDEntier(fenetre.estOuverte() ? 0 : -1);
	}

	/** Opens the window as a child of the current one. */
	public static void ouvreFille(WDFenetre fenetre)
	{
		fenetre.ouvrir(WDFenetre.getFenetreCourante(), null);
	}

	/** Opens the window beside the current one (same mother), its parameters going to its declarerGlobale. */
	public static void ouvreSoeur(WDFenetre fenetre, WDObjet[] parametres)
	{
		WDFenetre courante = WDFenetre.getFenetreCourante();
		fenetre.ouvrir(courante == null ? null : courante.getMere(), parametres);
	}

	public static void ferme(WDFenetre fenetre)
	{
		fenetre.fermer();
	}
}
