// Stand-in for the agenda sign-in service (https://connexion.example/login): a small HTTP server on 127.0.0.1.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import fr.pcsoft.wdjava.api.WDAPIHttp;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * POST /login with {"login":..,"password":..} answers {"token":"<new random token>"} for an account given by
 * ajouterCompte, and "Not Found" (status 404) otherwise. It starts with no account.
 */
public class ServiceConnexionAgenda
{
	private final HttpServer serveur;
	private final Map<String, String> comptes = new ConcurrentHashMap<>();
	private volatile String dernierJeton;

	private ServiceConnexionAgenda() throws IOException
	{
		serveur = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		serveur.createContext("/login", this::repondre);
		serveur.start();
	}

	/** Starts the service on a free port and points the hosts connexion.example and agenda.example at it. */
	public static ServiceConnexionAgenda demarrer() throws IOException
	{
		ServiceConnexionAgenda service = new ServiceConnexionAgenda();
		String adresse = service.getAdresse();
		System.setProperty(WDAPIHttp.REGLAGE_HOTES, "connexion.example=" + adresse + ",agenda.example=" + adresse);
		return service;
	}

	/** Stops the service; the setting still points at it, so a request then cannot be sent. */
	public void arreter()
	{
		serveur.stop(0);
	}

	public String getAdresse()
	{
		return "http://127.0.0.1:" + serveur.getAddress().getPort();
	}

	public void ajouterCompte(String login, String motDePasse)
	{
		comptes.put(login, motDePasse);
	}

	/** The token of the last successful sign-in, or null. */
	public String getDernierJeton()
	{
		return dernierJeton;
	}

	private void repondre(HttpExchange echange) throws IOException
	{
		int statut = HttpURLConnection.HTTP_NOT_FOUND;
		String corps = "Not Found";
		if ("POST".equals(echange.getRequestMethod()))
		{
			try
			{
				JSONObject demande = new JSONObject(new String(echange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
				String motDePasse = comptes.get(demande.optString("login"));
				if (motDePasse != null && motDePasse.equals(demande.optString("password")))
				{
					dernierJeton = UUID.randomUUID().toString();
					statut = HttpURLConnection.HTTP_OK;
					corps = new JSONObject().put("token", dernierJeton).toString();
					echange.getResponseHeaders().set("Content-Type", "application/json");
				}
			}
			catch (JSONException e)
			{
				// Not a sign-in request: "Not Found".
			}
		}
		byte[] octets = corps.getBytes(StandardCharsets.UTF_8);
		echange.sendResponseHeaders(statut, octets.length);
		try (OutputStream sortie = echange.getResponseBody())
		{
			sortie.write(octets);
		}
	}
}
