// Stand-in for the absent runtime (fr.pcsoft.wdjava): the database layer (HF), on a local SQLite database made from the analysis schema in the assets.
package fr.pcsoft.wdjava.api;

import android.app.ActivityThread;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

/**
 * The analysis NAME is the asset NAME.json: {"connexion": name, "fichiers": {file: {"rubriques": {field: type, ...},
 * "cles": {composite key: [field, ...]}}}}, types texte, entier, reel, date, heure, dateheure (entier and reel are SQLite
 * INTEGER and REAL columns, the others TEXT). Any field is also a simple key. Files, fields and SQL identifiers ignore
 * case and accents: tables and columns are created under their names without them, and a given SQL text has the same
 * done to everything outside its quoted literals. The database is opened on first use, once per Application (each
 * test starts with an empty one), with the missing tables created when the project asks for it.
 */
public class WDAPIHF
{
	private static final String SEPARATEUR_CLE = "\u0000";

	private static String nomAnalyse;
	private static boolean creationAuto;

	// State of the current Application.
	private static Application app;
	private static SQLiteDatabase base;
	private static String connexion;
	private static final Map<String, Fichier> fichiers = new HashMap<>();
	/** Type of each column name of the analysis, for the values of query results. */
	private static final Map<String, String> typesColonnes = new HashMap<>();
	private static boolean trouve;
	private static String erreur = "";

	/** Called by the project (setNomAnalyseProjet, setCreationAutomatiqueFichierDonnees). */
	public static void setAnalyse(String nom, boolean creationAutomatique)
	{
		nomAnalyse = nom;
		creationAuto = creationAutomatique;
		app = null;
	}

	public static String sansCasseNiAccent(String nom)
	{
		return Normalizer.normalize(nom, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
	}

	/** The SQL text with everything outside its quoted literals without case or accents. */
	static String identifiantsSansCasseNiAccent(String sql)
	{
		String[] parties = sql.split("'", -1);
		for (int i = 0; i < parties.length; i += 2)
		{
			parties[i] = sansCasseNiAccent(parties[i]);
		}
		return String.join("'", parties);
	}

	/** The state belongs to the current Application: a new one (a new test) starts afresh. */
	private static void suivreApplication()
	{
		Application courante = ActivityThread.currentApplication();
		if (app != courante)
		{
			if (base != null)
			{
				base.close();
			}
			app = courante;
			base = null;
			fichiers.clear();
			typesColonnes.clear();
			trouve = false;
			erreur = "";
		}
	}

	private static boolean echec(String message)
	{
		erreur = message;
		return false;
	}

	private static boolean echec(RuntimeException e)
	{
		return echec(e.getMessage() != null ? e.getMessage() : e.toString());
	}

	/** A failed read tells nothing but hTrouve: its error is a non-fatal one, for the handler of the running procedure. */
	private static void echecLecture(SQLException e)
	{
		echec(e);
		WDAppelContexte.erreurNonFatale(erreur);
		trouve = false;
	}

	private static boolean ouvrir()
	{
		suivreApplication();
		if (base != null)
		{
			return true;
		}
		if (nomAnalyse == null)
		{
			return echec("Aucune analyse n'est déclarée");
		}
		try (InputStream schema = app.getAssets().open(nomAnalyse + ".json"))
		{
			JSONObject analyse = new JSONObject(new String(schema.readAllBytes(), StandardCharsets.UTF_8));
			JSONObject definitions = analyse.getJSONObject("fichiers");
			SQLiteDatabase db = app.openOrCreateDatabase(nomAnalyse + ".db", Context.MODE_PRIVATE, null);
			for (Iterator<String> it = definitions.keys(); it.hasNext();)
			{
				String nom = it.next();
				Fichier f = new Fichier(sansCasseNiAccent(nom), definitions.getJSONObject(nom));
				fichiers.put(f.table, f);
				if (creationAuto)
				{
					db.execSQL("CREATE TABLE IF NOT EXISTS \"" + f.table + "\" (" + f.colonnesSQL + ")");
				}
			}
			connexion = analyse.getString("connexion");
			base = db;
			return true;
		}
		catch (IOException | JSONException | SQLException e)
		{
			fichiers.clear();
			return echec("Analyse " + nomAnalyse + " : " + e);
		}
	}

	private static WDObjet nouvelleValeur(String type)
	{
		switch (type)
		{
			case "texte": return new WDChaineU();
			case "entier": return new WDEntier();
			case "reel": return new WDReel();
			case "date": return new WDDate();
			case "heure": return new WDHeure();
			case "dateheure": return new WDDateHeure();
			default: throw new IllegalArgumentException("Type inconnu : " + type);
		}
	}

	public static WDObjet getConnexion(String nom)
	{
		return new WDChaineU(nom);
	}

	/** Opens the local database that stands in for the connection's server. */
	public static WDObjet hOuvreConnexion(WDObjet cnx)
	{
		if (!ouvrir())
		{
			return new WDBooleen(false);
		}
		return new WDBooleen(cnx.getString().equalsIgnoreCase(connexion) || echec("Connexion inconnue : " + cnx.getString()));
	}

	/** The same file object on every call (it holds the record buffer, current record and last search). */
	public static Fichier getFichierSansCasseNiAccent(String nom)
	{
		ouvrir();
		Fichier f = fichiers.get(sansCasseNiAccent(nom));
		if (f == null)
		{
			throw new WDException("Fichier inconnu : " + nom + " (" + erreur + ")");
		}
		return f;
	}

	/** A key named apart from its file (for hLitRecherchePremier). */
	public static WDObjet getRubriqueSansCasseNiAccent(String nom)
	{
		return new WDChaineU(nom);
	}

	/** The value of a composite key from the values of its parts. */
	public static WDObjet hConstruitValCle(WDObjet fichier, WDObjet cle, String[] valeurs)
	{
		WDObjet valeur = new WDBuffer();
		valeur.setValeur(String.join(SEPARATEUR_CLE, valeurs));
		return valeur;
	}

	/** Reads the first record whose key equals the value (on the first parts of a composite key when fewer are given). */
	public static void hLitRecherchePremier(WDObjet fichier, WDObjet cle, WDObjet valeur)
	{
		Fichier f = (Fichier) fichier;
		f.parcours.clear();
		f.position = 0;
		trouve = false;
		Rubrique r = f.rubriques.get(sansCasseNiAccent(cle.getString()));
		if (!ouvrir())
		{
			return;
		}
		if (r == null)
		{
			echec("Clé inconnue dans " + f.table + " : " + cle.getString());
			return;
		}
		Rubrique[] colonnes = r.composantes != null ? r.composantes : new Rubrique[] { r };
		String[] parties = colonnes.length > 1 ? valeur.getString().split(SEPARATEUR_CLE, colonnes.length) : new String[] { valeur.getString() };
		StringBuilder sql = new StringBuilder("SELECT rowid FROM \"").append(f.table).append("\" WHERE ");
		for (int i = 0; i < parties.length; i++)
		{
			sql.append(i > 0 ? " AND \"" : "\"").append(colonnes[i].nom).append("\" = ?");
		}
		sql.append(" ORDER BY ");
		for (Rubrique colonne : colonnes)
		{
			sql.append('"').append(colonne.nom).append("\", ");
		}
		try (Cursor c = base.rawQuery(sql.append("rowid").toString(), parties))
		{
			while (c.moveToNext())
			{
				f.parcours.add(c.getLong(0));
			}
			trouve = lire(f);
			if (!trouve)
			{
				// Nothing found: no record is current, so the buffer keeps no other record's values.
				for (Rubrique rubrique : f.rubriques.values())
				{
					if (rubrique.composantes == null)
					{
						rubrique.setValeur("");
					}
				}
			}
		}
		catch (SQLException e)
		{
			echecLecture(e);
		}
	}

	/** Loads the record at the search's position (or the next one still there) into the buffer; none is current past the end. */
	private static boolean lire(Fichier f)
	{
		for (; f.position < f.parcours.size(); f.position++)
		{
			try (Cursor c = base.rawQuery("SELECT * FROM \"" + f.table + "\" WHERE rowid = ?", new String[] { f.parcours.get(f.position).toString() }))
			{
				if (c.moveToFirst())
				{
					for (int i = 0; i < c.getColumnCount(); i++)
					{
						f.rubriques.get(c.getColumnName(i)).setValeur(c.isNull(i) ? "" : c.getString(i));
					}
					f.enregistrement = f.parcours.get(f.position);
					return true;
				}
			}
		}
		f.enregistrement = -1;
		return false;
	}

	/** The next record of the file's last search (over what that search found), or the next row of a data source. */
	public static void hLitSuivant(WDObjet fichierOuSource)
	{
		if (fichierOuSource instanceof WDSourceDonnees)
		{
			suivreApplication();
			trouve = ((WDSourceDonnees) fichierOuSource).lireSuivant();
			return;
		}
		Fichier f = (Fichier) fichierOuSource;
		f.position++;
		trouve = false;
		try
		{
			trouve = ouvrir() && lire(f);
		}
		catch (SQLException e)
		{
			echecLecture(e);
		}
	}

	public static void hLitPremier(WDObjet source)
	{
		suivreApplication();
		trouve = ((WDSourceDonnees) source).lirePremier();
	}

	/** Result of the last read, on any file or data source. */
	public static WDObjet hTrouve()
	{
		suivreApplication();
		return new WDBooleen(trouve);
	}

	public static WDObjet hEnDehors(WDObjet source)
	{
		return new WDBooleen(((WDSourceDonnees) source).isEnDehors());
	}

	/** Writes the buffer over the current record. */
	public static WDObjet hModifie(WDObjet fichier)
	{
		Fichier f = (Fichier) fichier;
		if (!ouvrir())
		{
			return new WDBooleen(false);
		}
		if (f.enregistrement < 0)
		{
			return new WDBooleen(echec("Aucun enregistrement en cours dans " + f.table));
		}
		try
		{
			base.update(f.table, f.valeurs(), "rowid = ?", new String[] { Long.toString(f.enregistrement) });
			return new WDBooleen(true);
		}
		catch (SQLException e)
		{
			return new WDBooleen(echec(e));
		}
	}

	/** Adds the buffer as a new record, which becomes the current one. */
	public static WDObjet hAjoute(WDObjet fichier)
	{
		Fichier f = (Fichier) fichier;
		if (!ouvrir())
		{
			return new WDBooleen(false);
		}
		try
		{
			f.enregistrement = base.insertOrThrow(f.table, null, f.valeurs());
			return new WDBooleen(true);
		}
		catch (SQLException e)
		{
			return new WDBooleen(echec(e));
		}
	}

	/** The local database has no passwords. */
	public static void hPasse(WDObjet fichier, String motDePasse)
	{
	}

	/**
	 * Runs the SQL text as it is (identifiers aside). The rows of a SELECT become the source's rows, typed by the
	 * analysis' columns of the same name; any failure leaves it empty and returns false, with the text in hErreurInfo.
	 */
	public static WDObjet hExecuteRequeteSQL(WDObjet source, String sql)
	{
		WDSourceDonnees sd = (WDSourceDonnees) source;
		sd.setResultat(new String[0], new ArrayList<>());
		if (!ouvrir())
		{
			return new WDBooleen(false);
		}
		String requete = identifiantsSansCasseNiAccent(sql).trim();
		try
		{
			if (requete.startsWith("select") || requete.startsWith("with"))
			{
				try (Cursor c = base.rawQuery(requete, null))
				{
					String[] colonnes = c.getColumnNames();
					List<WDObjet[]> lignes = new ArrayList<>();
					while (c.moveToNext())
					{
						WDObjet[] ligne = new WDObjet[colonnes.length];
						for (int i = 0; i < colonnes.length; i++)
						{
							String type = typesColonnes.get(colonnes[i]);
							if (type == null)
							{
								type = c.getType(i) == Cursor.FIELD_TYPE_INTEGER ? "entier" : c.getType(i) == Cursor.FIELD_TYPE_FLOAT ? "reel" : "texte";
							}
							ligne[i] = nouvelleValeur(type);
							ligne[i].setValeur(c.isNull(i) ? "" : c.getString(i));
						}
						lignes.add(ligne);
					}
					sd.setResultat(colonnes, lignes);
				}
			}
			else
			{
				base.execSQL(requete);
			}
			return new WDBooleen(true);
		}
		catch (RuntimeException e)
		{
			return new WDBooleen(echec(e));
		}
	}

	/** Text of the last HF error. */
	public static WDObjet hErreurInfo()
	{
		suivreApplication();
		return new WDChaineU(erreur);
	}

	/** A data file: its record buffer (one field object per column), its current record and its last search. */
	public static final class Fichier extends WDObjet
	{
		private final String table;
		private final String colonnesSQL;
		private final Map<String, Rubrique> rubriques = new LinkedHashMap<>();
		private final List<Long> parcours = new ArrayList<>();
		private int position;
		private long enregistrement = -1;

		private Fichier(String table, JSONObject definition) throws JSONException
		{
			this.table = table;
			StringBuilder sql = new StringBuilder();
			JSONObject champs = definition.getJSONObject("rubriques");
			for (Iterator<String> it = champs.keys(); it.hasNext();)
			{
				String nom = it.next();
				String colonne = sansCasseNiAccent(nom);
				String type = champs.getString(nom);
				rubriques.put(colonne, new Rubrique(colonne, nouvelleValeur(type), null));
				typesColonnes.put(colonne, type);
				sql.append(sql.length() > 0 ? ", \"" : "\"").append(colonne).append(type.equals("entier") ? "\" INTEGER" : type.equals("reel") ? "\" REAL" : "\" TEXT");
			}
			colonnesSQL = sql.toString();
			JSONObject cles = definition.has("cles") ? definition.getJSONObject("cles") : new JSONObject();
			for (Iterator<String> it = cles.keys(); it.hasNext();)
			{
				String nom = it.next();
				JSONArray parties = cles.getJSONArray(nom);
				Rubrique[] composantes = new Rubrique[parties.length()];
				for (int i = 0; i < composantes.length; i++)
				{
					composantes[i] = rubriques.get(sansCasseNiAccent(parties.getString(i)));
				}
				rubriques.put(sansCasseNiAccent(nom), new Rubrique(sansCasseNiAccent(nom), null, composantes));
			}
		}

		/** A field (or composite key) of the record buffer, by name ignoring case and accents. */
		public Rubrique getRubriqueSansCasseNiAccent(String nom)
		{
			Rubrique r = rubriques.get(sansCasseNiAccent(nom));
			if (r == null)
			{
				throw new WDException("Rubrique inconnue dans " + table + " : " + nom);
			}
			return r;
		}

		private ContentValues valeurs()
		{
			ContentValues valeurs = new ContentValues();
			for (Rubrique r : rubriques.values())
			{
				if (r.composantes == null)
				{
					valeurs.put(r.nom, r.getString());
				}
			}
			return valeurs;
		}
	}

	/** A field of a record buffer, holding a value of its type; or a composite key, whose value joins its parts'. */
	public static final class Rubrique extends WDObjet
	{
		private final String nom;
		private final WDObjet valeur;
		private final Rubrique[] composantes;

		private Rubrique(String nom, WDObjet valeur, Rubrique[] composantes)
		{
			this.nom = nom;
			this.valeur = valeur;
			this.composantes = composantes;
		}

		@Override
		public String getString()
		{
			if (composantes == null)
			{
				return valeur.getString();
			}
			String[] parties = new String[composantes.length];
			for (int i = 0; i < parties.length; i++)
			{
				parties[i] = composantes[i].getString();
			}
			return String.join(SEPARATEUR_CLE, parties);
		}

		@Override
		public void setValeur(String texte)
		{
			valeur.setValeur(texte);
		}

		@Override
		public boolean isNumerique()
		{
			return valeur != null && valeur.isNumerique();
		}
	}
}
