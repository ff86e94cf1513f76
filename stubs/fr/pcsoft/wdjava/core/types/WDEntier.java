// Stand-in for the absent runtime (fr.pcsoft.wdjava): a 4-byte integer value (0 by default).
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDEntier extends WDObjet
{
	private int valeur;

	public WDEntier()
	{
	}

	public WDEntier(int valeur)
	{
		this.valeur = valeur;
	}

	@Override
	public String getString()
	{
		return Integer.toString(valeur);
	}

	/** Text that is not a number gives 0; a real is truncated. */
	@Override
	public void setValeur(String valeur)
	{
		this.valeur = (int) versNombre(valeur);
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}
}
