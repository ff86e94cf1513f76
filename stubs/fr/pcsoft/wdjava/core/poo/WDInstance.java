// Stand-in for the absent runtime (fr.pcsoft.wdjava): a variable holding an object instance; forwards properties to it.
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

public class WDInstance extends WDObjet
{
	private WDObjet objet;

	public WDInstance(WDObjet objet)
	{
		this.objet = objet;
	}

	/** Replaces the object held by the given one (or by the one the given variable holds). */
	@Override
	public void setValeur(WDObjet valeur)
	{
		objet = valeur instanceof WDInstance ? ((WDInstance) valeur).objet : valeur;
	}

	@Override
	public <T> T checkType(Class<T> type)
	{
		return type.isInstance(this) ? type.cast(this) : objet.checkType(type);
	}

	@Override
	public WDObjet getProp(EWDPropriete prop)
	{
		return objet.getProp(prop);
	}

	@Override
	public void setProp(EWDPropriete prop, WDObjet value)
	{
		objet.setProp(prop, value);
	}

	@Override
	public void setProp(EWDPropriete prop, String value)
	{
		objet.setProp(prop, value);
	}

	@Override
	public void setProp(EWDPropriete prop, int value)
	{
		objet.setProp(prop, value);
	}

	@Override
	public void setProp(EWDPropriete prop, boolean value)
	{
		objet.setProp(prop, value);
	}
}
