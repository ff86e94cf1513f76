// Stand-in for the absent runtime (fr.pcsoft.wdjava): control frames (kept as their figures; the plain views draw none).
package fr.pcsoft.wdjava.ui.cadre;

public class WDCadreFactory
{
	public static int[] creerCadre_GEN(int type, int couleur, int couleurBord, int couleurFond, int rayonX, int rayonY, int epaisseur, int option)
	{
		return new int[] { type, couleur, couleurBord, couleurFond, rayonX, rayonY, epaisseur, option };
	}
}
