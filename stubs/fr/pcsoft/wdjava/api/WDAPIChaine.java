// Stand-in for the absent runtime (fr.pcsoft.wdjava): the string functions.
package fr.pcsoft.wdjava.api;

import java.util.Locale;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.utils.StringFormatter;

public class WDAPIChaine
{
	/** Replaces every occurrence. */
	public static WDObjet remplace(WDObjet chaine, WDObjet avant, WDObjet apres)
	{
		return new WDChaineU(chaine.getString().replace(avant.getString(), apres.getString()));
	}

	/** Without its leading and trailing spaces. */
	public static WDObjet sansEspace(WDObjet chaine)
	{
		return new WDChaineU(chaine.getString().trim());
	}

	/** The model with %1, %2... replaced by the parameters. */
	public static WDObjet chaineConstruit(WDObjet modele, String[] parametres)
	{
		return new WDChaineU(StringFormatter.format(modele.getString(), parametres));
	}

	/** How many times the searched text occurs (without overlapping). */
	public static WDObjet chaineOccurrence(WDObjet chaine, WDObjet cherche)
	{
		String s = chaine.getString();
		String c = cherche.getString();
		int n = 0;
		for (int i = s.indexOf(c); i >= 0 && !c.isEmpty(); i = s.indexOf(c, i + c.length()))
		{
			n++;
		}
		return new WDEntier(n);
	}

	public static WDObjet majuscule(WDObjet chaine)
	{
		return new WDChaineU(chaine.getString().toUpperCase(Locale.FRENCH));
	}

	/** The first n characters. */
	public static WDObjet gauche(WDObjet chaine, int n)
	{
		String s = chaine.getString();
		return new WDChaineU(s.substring(0, Math.min(n, s.length())));
	}
}
