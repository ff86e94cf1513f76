// Stand-in for the absent runtime (fr.pcsoft.wdjava): an HTTP request (address, method, content type, body), sent by HTTPEnvoie.
package fr.pcsoft.wdjava.net.http;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

public class WDHTTPRequete extends WDObjet
{
	public String url = "";
	public int methode;
	public String contentType = "";
	public String contenu = "";

	@Override
	public void setProp(EWDPropriete prop, WDObjet value)
	{
		setProp(prop, value.getString());
	}

	@Override
	public void setProp(EWDPropriete prop, String value)
	{
		switch (prop)
		{
			case PROP_URL: url = value; break;
			case PROP_CONTENTTYPE: contentType = value; break;
			case PROP_CONTENU: contenu = value; break;
			default: super.setProp(prop, value);
		}
	}

	@Override
	public void setProp(EWDPropriete prop, int value)
	{
		if (prop != EWDPropriete.PROP_METHODE)
		{
			super.setProp(prop, value);
		}
		methode = value;
	}
}
