// Stand-in for the absent runtime (fr.pcsoft.wdjava): a date value, "YYYYMMDD" as text, empty by default.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDDate extends WDObjet
{
	private String valeur = "";

	@Override
	public String getString()
	{
		return valeur;
	}

	/** Takes "YYYYMMDD"; a longer text (a date-time) gives its date part. */
	@Override
	public void setValeur(String valeur)
	{
		String s = valeur.trim();
		this.valeur = s.length() > 8 ? s.substring(0, 8) : s;
	}

	private WDObjet partie(int debut, int fin)
	{
		return new WDEntier(valeur.length() < fin ? 0 : Integer.parseInt(valeur.substring(debut, fin)));
	}

	@Override
	public WDObjet getJour()
	{
		return partie(6, 8);
	}

	@Override
	public WDObjet getMois()
	{
		return partie(4, 6);
	}

	@Override
	public WDObjet getAnnee()
	{
		return partie(0, 4);
	}
}
