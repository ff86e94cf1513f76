// Stand-in for the absent runtime (fr.pcsoft.wdjava): the variant functions (JSON with org.json).
package fr.pcsoft.wdjava.api;

import org.json.JSONException;
import org.json.JSONTokener;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDVariant;

public class WDAPIVariant
{
	/** The JSON text as a variant whose members are read with get(String). */
	public static WDObjet jsonVersVariant(WDObjet json)
	{
		try
		{
			return new WDVariant(new JSONTokener(json.getString()).nextValue());
		}
		catch (JSONException e)
		{
			throw new WDException("JSON invalide : " + e.getMessage());
		}
	}
}
