// Stand-in for the absent runtime (fr.pcsoft.wdjava): the project (windows, globals, procedure collections, associated files, start).
package fr.pcsoft.wdjava.core.application;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Each new subclass instance becomes the static project that getProjet and executerProcedure use.
 * Windows are keyed by their name with case and accents folded, and associated files by their
 * lowercased file name. initialiserProjet runs declarerRessources, then initProjet. lancerProjet
 * runs runAutoProc, then opens the window given to setPremiereFenetre, which must be set first.
 * executerProcedure finds a zero-parameter fWD_ method by reflection, taking only static ones from
 * collections, and throws WDException when none matches. setLangueProjet and setModeGestionFichier
 * ignore their arguments.
 */
public abstract class WDProjet
{
	private static WDProjet projet;

	private final Map<String, WDFenetre> fenetres = new LinkedHashMap<>();
	private final Map<String, WDObjet> globales = new HashMap<>();
	private final Map<String, Integer> fichiers = new HashMap<>();
	private final List<String> collections = new ArrayList<>();
	private String nomAnalyse = "";
	private WDFenetre premiereFenetre;

	protected WDProjet()
	{
		projet = this;
	}

	public static WDProjet getProjet()
	{
		return projet;
	}

	public void setLangueProjet(int[] langues, int[] alphabets, int langueDefaut, boolean unicode)
	{
	}

	public void setNomAnalyseProjet(String nom)
	{
		nomAnalyse = nom;
		WDAPIHF.setAnalyse(nom, false);
	}

	public void setModeGestionFichier(boolean mode)
	{
	}

	public void setCreationAutomatiqueFichierDonnees(boolean creation)
	{
		WDAPIHF.setAnalyse(nomAnalyse, creation);
	}

	public void setNomCollectionProcedure(String[] noms)
	{
		collections.addAll(List.of(noms));
	}

	public void ajouterFenetre(String nom, WDFenetre fenetre)
	{
		fenetres.put(WDAPIHF.sansCasseNiAccent(nom), fenetre);
		fenetre.setNom(nom);
	}

	public WDFenetre getFenetre(String nom)
	{
		return fenetres.get(WDAPIHF.sansCasseNiAccent(nom));
	}

	public void ajouterVariableGlobale(String nom, WDObjet valeur)
	{
		globales.put(nom, valeur);
	}

	/** Files are matched by file name (after the last '\'), ignoring case: the controls name another folder than the declared files. */
	public void ajouterFichierAssocie(String chemin, int idRessource, String options)
	{
		fichiers.put(nomFichier(chemin), idRessource);
	}

	/** The drawable associated with a design-time path, or 0. */
	public int getIdFichierAssocie(String chemin)
	{
		Integer id = fichiers.get(nomFichier(chemin));
		return id == null ? 0 : id;
	}

	private static String nomFichier(String chemin)
	{
		return chemin.substring(chemin.lastIndexOf('\\') + 1).toLowerCase(Locale.ROOT);
	}

	public void initialiserProjet(String nom, String description, String[] parametres)
	{
		declarerRessources();
		initProjet();
	}

	/** The window that lancerProjet opens first: the one the launcher activity shows. */
	public void setPremiereFenetre(WDFenetre fenetre)
	{
		premiereFenetre = fenetre;
	}

	public void lancerProjet()
	{
		runAutoProc();
		premiereFenetre.ouvrir(null, null);
	}

	/**
	 * Runs the procedure a name gives: "Collection.proc" (a declared collection, accents dropped: "COL_ProcéduresGlobales"
	 * is GWDCPCOL_ProceduresGlobales), "FEN_x.proc" (a method of that window) or "proc" (looked up in the declared collections).
	 * The method is fWD_ + the procedure name (case ignored); the value it returns, else null.
	 */
	public static WDObjet executerProcedure(String nom)
	{
		int point = nom.lastIndexOf('.');
		String prefixe = point > 0 ? nom.substring(0, point) : null;
		WDFenetre fenetre = prefixe == null ? null : projet.getFenetre(prefixe);
		List<Class<?>> classes = new ArrayList<>();
		if (fenetre != null)
		{
			classes.add(fenetre.getClass());
		}
		else
		{
			for (String collection : projet.collections)
			{
				if (prefixe == null || WDAPIHF.sansCasseNiAccent(collection).equals(WDAPIHF.sansCasseNiAccent("GWDCP" + prefixe)))
				{
					try
					{
						classes.add(Class.forName(projet.getPackageRacine() + ".wdgen." + collection));
					}
					catch (ClassNotFoundException e)
					{
						throw new WDException(e.toString());
					}
				}
			}
		}
		String methode = "fWD_" + nom.substring(point + 1);
		for (Class<?> classe : classes)
		{
			for (Method m : classe.getDeclaredMethods())
			{
				if (m.getName().equalsIgnoreCase(methode) && m.getParameterCount() == 0 && (fenetre != null || Modifier.isStatic(m.getModifiers())))
				{
					m.setAccessible(true);
					try
					{
						Object resultat = m.invoke(fenetre);
						return resultat instanceof WDObjet ? (WDObjet) resultat : null;
					}
					catch (InvocationTargetException e)
					{
						if (e.getCause() instanceof RuntimeException)
						{
							throw (RuntimeException) e.getCause();
						}
						throw new IllegalStateException(e.getCause());
					}
					catch (IllegalAccessException e)
					{
						throw new IllegalStateException(e);
					}
				}
			}
		}
		throw new WDException("Procédure inconnue : " + nom);
	}

	public abstract void initProjet();

	public abstract String getVersionApplication();

	public abstract String getNomSociete();

	public abstract String getNomAPK();

	public abstract int getIdNomApplication();

	public abstract boolean isModeAnsi();

	public abstract boolean isAffectationTableauParCopie();

	public abstract boolean isAssistanceAutoHFActive();

	public abstract int getInfoPlateforme(EWDInfoPlateforme info);

	public abstract boolean isActiveThemeMaterialDesign();

	public abstract String getAdresseEmail();

	public abstract String getPackageRacine();

	public abstract boolean isIgnoreErreurCertificatHTTPS();

	public abstract boolean isUniteAffichageLogique();

	public abstract int getIdIconeApplication();

	protected abstract void declarerRessources();

	public abstract void runAutoProc();
}
