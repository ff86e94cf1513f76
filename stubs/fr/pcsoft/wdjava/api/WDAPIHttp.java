// Stand-in for the absent runtime (fr.pcsoft.wdjava): HTTP requests, sent with HttpURLConnection.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.net.http.WDHTTPReponse;
import fr.pcsoft.wdjava.net.http.WDHTTPRequete;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class WDAPIHttp
{
	/** The setting that points host names at this machine: "host=http://127.0.0.1:port,host2=...". */
	public static final String REGLAGE_HOTES = "lsmobile.hotes";

	/** Sends the request; on failure sets ErreurDetectee, records the error and returns an empty response. */
	public static WDObjet HTTPEnvoie(WDObjet objet)
	{
		WDHTTPRequete requete = objet.checkType(WDHTTPRequete.class);
		try
		{
			HttpURLConnection connexion = (HttpURLConnection) new URL(redirige(requete.url)).openConnection();
			connexion.setConnectTimeout(15000);
			connexion.setReadTimeout(30000);
			connexion.setRequestMethod(requete.methode == 2 ? "POST" : "GET");
			if (!requete.contentType.isEmpty())
			{
				connexion.setRequestProperty("Content-Type", requete.contentType);
			}
			if (!requete.contenu.isEmpty())
			{
				connexion.setDoOutput(true);
				try (OutputStream sortie = connexion.getOutputStream())
				{
					sortie.write(requete.contenu.getBytes(StandardCharsets.UTF_8));
				}
			}
			// An HTTP error status is still an answer: its body is the response.
			String corps = "";
			try (InputStream entree = connexion.getResponseCode() < HttpURLConnection.HTTP_BAD_REQUEST ? connexion.getInputStream() : connexion.getErrorStream())
			{
				if (entree != null)
				{
					corps = new String(entree.readAllBytes(), StandardCharsets.UTF_8);
				}
			}
			connexion.disconnect();
			WDObjet.ErreurDetectee.setValeur(false);
			return new WDHTTPReponse(corps);
		}
		catch (IOException | RuntimeException e)
		{
			WDObjet.ErreurDetectee.setValeur(true);
			WDAPIVM.signalerErreur("Échec de la requête HTTP vers " + requete.url, e.toString());
			return new WDHTTPReponse();
		}
	}

	/** The address with its host replaced as the setting REGLAGE_HOTES says; unchanged when the host is not listed. */
	public static String redirige(String url)
	{
		int debut = url.indexOf("://") + 3;
		if (debut < 3)
		{
			return url;
		}
		int fin = url.indexOf('/', debut);
		fin = fin < 0 ? url.length() : fin;
		String hote = url.substring(debut, fin);
		for (String entree : System.getProperty(REGLAGE_HOTES, "").split(","))
		{
			int egal = entree.indexOf('=');
			if (egal > 0 && entree.substring(0, egal).trim().equalsIgnoreCase(hote))
			{
				return entree.substring(egal + 1).trim() + url.substring(fin);
			}
		}
		return url;
	}
}
