// Stand-in for the absent runtime (fr.pcsoft.wdjava): an HTTP response; PROP_CONTENU is its body.
package fr.pcsoft.wdjava.net.http;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

public class WDHTTPReponse extends WDObjet
{
	private final String contenu;

	public WDHTTPReponse()
	{
		this("");
	}

	public WDHTTPReponse(String contenu)
	{
		this.contenu = contenu;
	}

	@Override
	public WDObjet getProp(EWDPropriete prop)
	{
		return prop == EWDPropriete.PROP_CONTENU ? new WDChaineU(contenu) : super.getProp(prop);
	}
}
