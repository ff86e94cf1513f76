// Stand-in for the absent runtime (fr.pcsoft.wdjava): a time value, "HHMMSSCC" as text, empty by default.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDHeure extends WDObjet
{
	private String valeur = "";

	@Override
	public String getString()
	{
		return valeur;
	}

	/** Takes "HHMMSSCC" or its start ("HHMM" gives HHMM0000). */
	@Override
	public void setValeur(String valeur)
	{
		String s = valeur.trim();
		this.valeur = s.isEmpty() ? "" : (s + "00000000").substring(0, 8);
	}
}
