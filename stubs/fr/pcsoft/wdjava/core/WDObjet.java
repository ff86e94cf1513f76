// Stand-in for the absent runtime (fr.pcsoft.wdjava): the base of every value; converts, compares, adds and concatenates.
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * The core that subclasses override; every other member derives from it:
 * - getString(): the value as text ("" here);
 * - setValeur(String): assignment from text, converted to the receiver's type (unsupported here);
 * - isNumerique(): true for numbers (false here): then + adds and comparisons are numeric;
 * - where a type has them: getProp/setProp, get(String), get(int), getOccurrence(), getJour/getMois/getAnnee
 *   (unsupported here), and setValeur(WDObjet) when the value is more than its text.
 * Text converts to a number by parsing ("" gives 0) and to a boolean by being a non-zero number (or "true").
 */
public class WDObjet implements Cloneable
{
	/** True when the last runtime call that reports it (HTTPEnvoie) failed. */
	public static final WDObjet ErreurDetectee = new WDBooleen();

	public String getString()
	{
		return "";
	}

	public void setValeur(String valeur)
	{
		throw new UnsupportedOperationException(getClass().getSimpleName());
	}

	public boolean isNumerique()
	{
		return false;
	}

	public void setValeur(int valeur)
	{
		setValeur(String.valueOf(valeur));
	}

	public void setValeur(boolean valeur)
	{
		setValeur(valeur ? "1" : "0");
	}

	public void setValeur(WDObjet valeur)
	{
		setValeur(valeur.getString());
	}

	/** The text as a number: "" gives 0, text that is not a number gives NaN. */
	public static double versNombre(String texte)
	{
		String s = texte.trim();
		try
		{
			return s.isEmpty() ? 0 : Double.parseDouble(s);
		}
		catch (NumberFormatException e)
		{
			return Double.NaN;
		}
	}

	public static boolean versBooleen(String texte)
	{
		double d = versNombre(texte);
		return Double.isNaN(d) ? texte.trim().equalsIgnoreCase("true") : d != 0;
	}

	/** A number as the narrowest numeric value that holds it. */
	public static WDObjet nombre(double d)
	{
		if (d == Math.rint(d) && d >= Integer.MIN_VALUE && d <= Integer.MAX_VALUE)
		{
			return new WDEntier((int) d);
		}
		return d == Math.rint(d) && Math.abs(d) < 0x1p63 ? new WDEntier8((long) d) : new WDReel(d);
	}

	public double getDouble()
	{
		return versNombre(getString());
	}

	public int getInt()
	{
		return (int) getDouble();
	}

	public boolean getBoolean()
	{
		return versBooleen(getString());
	}

	/** Numeric when either side is a number and both convert; otherwise by text. */
	public int comparer(WDObjet autre)
	{
		if (isNumerique() || autre.isNumerique())
		{
			double a = getDouble();
			double b = autre.getDouble();
			if (!Double.isNaN(a) && !Double.isNaN(b))
			{
				return Double.compare(a, b);
			}
		}
		return getString().compareTo(autre.getString());
	}

	public boolean opEgal(WDObjet autre)
	{
		return comparer(autre) == 0;
	}

	public boolean opEgal(int valeur)
	{
		return opEgal(new WDEntier(valeur));
	}

	public boolean opEgal(String valeur)
	{
		return opEgal(new WDChaineU(valeur));
	}

	public boolean opEgal(boolean valeur)
	{
		return getBoolean() == valeur;
	}

	public boolean opDiff(WDObjet autre)
	{
		return !opEgal(autre);
	}

	public boolean opDiff(int valeur)
	{
		return !opEgal(valeur);
	}

	public boolean opDiff(String valeur)
	{
		return !opEgal(valeur);
	}

	public boolean opSup(int valeur)
	{
		return comparer(new WDEntier(valeur)) > 0;
	}

	public boolean opInf(int valeur)
	{
		return comparer(new WDEntier(valeur)) < 0;
	}

	public boolean opSupEgal(int valeur)
	{
		return comparer(new WDEntier(valeur)) >= 0;
	}

	public boolean opInfEgal(WDObjet autre)
	{
		return comparer(autre) <= 0;
	}

	/** Number + number is their sum; with text on either side, the concatenation. */
	public WDObjet opPlus(WDObjet autre)
	{
		if (isNumerique() && autre.isNumerique())
		{
			return nombre(getDouble() + autre.getDouble());
		}
		return new WDChaineU(getString() + autre.getString());
	}

	public WDObjet opPlus(int valeur)
	{
		return opPlus(new WDEntier(valeur));
	}

	public WDObjet opPlus(String valeur)
	{
		return new WDChaineU(getString() + valeur);
	}

	public WDObjet opMoins(WDObjet autre)
	{
		return nombre(getDouble() - autre.getDouble());
	}

	public WDObjet opMult(WDObjet autre)
	{
		return nombre(getDouble() * autre.getDouble());
	}

	public void opInc()
	{
		setValeur(opPlus(1));
	}

	/** A member by name (a query column, a JSON member). */
	public WDObjet get(String nom)
	{
		throw new UnsupportedOperationException(getClass().getSimpleName());
	}

	/** An element by its 1-based index. */
	public WDObjet get(int indice)
	{
		throw new UnsupportedOperationException(getClass().getSimpleName());
	}

	public WDObjet get(WDObjet indice)
	{
		return get(indice.getInt());
	}

	public WDObjet getOccurrence()
	{
		throw new UnsupportedOperationException(getClass().getSimpleName());
	}

	public WDObjet getJour()
	{
		throw new UnsupportedOperationException(getClass().getSimpleName());
	}

	public WDObjet getMois()
	{
		throw new UnsupportedOperationException(getClass().getSimpleName());
	}

	public WDObjet getAnnee()
	{
		throw new UnsupportedOperationException(getClass().getSimpleName());
	}

	public WDObjet getProp(EWDPropriete prop)
	{
		throw new UnsupportedOperationException(prop.name());
	}

	public void setProp(EWDPropriete prop, WDObjet value)
	{
		throw new UnsupportedOperationException(prop.name());
	}

	public void setProp(EWDPropriete prop, String value)
	{
		throw new UnsupportedOperationException(prop.name());
	}

	public void setProp(EWDPropriete prop, int value)
	{
		throw new UnsupportedOperationException(prop.name());
	}

	public void setProp(EWDPropriete prop, boolean value)
	{
		throw new UnsupportedOperationException(prop.name());
	}

	/** This object as the given type, or null when it is not of that type. */
	public <T> T checkType(Class<T> type)
	{
		return type.isInstance(this) ? type.cast(this) : null;
	}

	public WDObjet getClone()
	{
		try
		{
			return (WDObjet) clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
