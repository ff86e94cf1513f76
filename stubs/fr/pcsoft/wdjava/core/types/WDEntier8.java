// Stand-in for the absent runtime (fr.pcsoft.wdjava): an 8-byte integer value.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDEntier8 extends WDObjet
{
	private long valeur;

	public WDEntier8(long valeur)
	{
		this.valeur = valeur;
	}

	@Override
	public String getString()
	{
		return Long.toString(valeur);
	}

	@Override
	public void setValeur(String valeur)
	{
		this.valeur = (long) versNombre(valeur);
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}
}
