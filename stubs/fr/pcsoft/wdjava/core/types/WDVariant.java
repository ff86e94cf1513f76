// Stand-in for the absent runtime (fr.pcsoft.wdjava): a variant value; holds text or a JSON value (org.json) read with get(String).
package fr.pcsoft.wdjava.core.types;

import org.json.JSONObject;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDVariant extends WDObjet
{
	/** A String, Number, Boolean, JSONObject or JSONArray; null (or JSONObject.NULL) while empty. */
	private Object valeur;

	public WDVariant()
	{
	}

	public WDVariant(Object valeur)
	{
		this.valeur = valeur;
	}

	@Override
	public String getString()
	{
		return valeur == null || valeur == JSONObject.NULL ? "" : valeur.toString();
	}

	@Override
	public void setValeur(String valeur)
	{
		this.valeur = valeur;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		if (valeur instanceof WDVariant)
		{
			this.valeur = ((WDVariant) valeur).valeur;
		}
		else
		{
			setValeur(valeur.getString());
		}
	}

	@Override
	public boolean isNumerique()
	{
		return valeur instanceof Number;
	}

	/** The member of a JSON object; empty when absent or when this is not an object. */
	@Override
	public WDObjet get(String nom)
	{
		return new WDVariant(valeur instanceof JSONObject ? ((JSONObject) valeur).opt(nom) : null);
	}
}
