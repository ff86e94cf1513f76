// Stand-in for the absent runtime (fr.pcsoft.wdjava): a real value (0 by default).
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDReel extends WDObjet
{
	private double valeur;

	public WDReel()
	{
	}

	public WDReel(double valeur)
	{
		this.valeur = valeur;
	}

	/** Whole values without a decimal part ("1", not "1.0"). */
	@Override
	public String getString()
	{
		return valeur == Math.rint(valeur) && !Double.isInfinite(valeur) ? Long.toString((long) valeur) : Double.toString(valeur);
	}

	@Override
	public void setValeur(String valeur)
	{
		double d = versNombre(valeur);
		this.valeur = Double.isNaN(d) ? 0 : d;
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}
}
