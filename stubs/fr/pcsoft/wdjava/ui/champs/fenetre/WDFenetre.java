// Stand-in for the absent runtime (fr.pcsoft.wdjava): a window (its controls, globals, opening and closing, and its view).
package fr.pcsoft.wdjava.ui.champs.fenetre;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.ui.activite.ActivityHolder;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.menu.WDMenuContextuel;

public abstract class WDFenetre extends WDChamp implements Fenetre
{
	/** Open windows, the one shown last. */
	private static final ArrayList<WDFenetre> ouvertes = new ArrayList<>();

	private final Map<String, WDChamp> champs = new LinkedHashMap<>();
	private final Map<String, WDObjet> globales = new HashMap<>();
	private boolean champsCrees;
	private boolean ouverte;
	private WDFenetre mere;
	private String titre = "";
	private int couleurFond = -1;

	public static WDFenetre getFenetreCourante()
	{
		return ouvertes.isEmpty() ? null : ouvertes.get(ouvertes.size() - 1);
	}

	/** A new start of the project: no window is open. */
	public static void reinitialiser()
	{
		for (WDFenetre fenetre : ouvertes)
		{
			fenetre.ouverte = false;
		}
		ouvertes.clear();
	}

	@Override
	public boolean estOuverte()
	{
		return ouverte;
	}

	public WDFenetre getMere()
	{
		return mere;
	}

	public String getTitre()
	{
		return titre.isEmpty() ? nom : titre.trim();
	}

	/**
	 * Opens the window (as a child of mere, or with none): creates its controls, declares its globals with the
	 * parameters, runs init, then shows it. A window already open is only brought to the front.
	 */
	public void ouvrir(WDFenetre mere, WDObjet[] parametres)
	{
		ouvertes.remove(this);
		ouvertes.add(this);
		if (!ouverte)
		{
			creer();
			declarerGlobale(parametres == null ? new WDObjet[0] : parametres);
			ouverte = true;
			this.mere = mere;
			init();
		}
		afficher();
	}

	/** Closes the window; its mother, if open, runs fermetureFenetreFille. */
	public void fermer()
	{
		if (ouverte)
		{
			ouverte = false;
			ouvertes.remove(this);
			if (mere != null && mere.ouverte)
			{
				mere.fermetureFenetreFille();
			}
			afficher();
		}
	}

	private static void afficher()
	{
		Activity activite = ActivityHolder.getActivity();
		if (activite instanceof WDActivite)
		{
			((WDActivite) activite).afficher();
		}
	}

	private void creer()
	{
		champs.clear();
		creerChamps();
		initialiserObjet();
		champsCrees = true;
	}

	/** Never throws for a closed window: makes sure its controls exist. */
	public void verifierOuverte()
	{
		if (!champsCrees)
		{
			creer();
		}
	}

	@Override
	public View creerVue(Context contexte)
	{
		FrameLayout racine = new FrameLayout(contexte);
		racine.setTag(nom);
		racine.setBackgroundColor(couleurFond < 0 ? Color.WHITE : 0xFF000000 | couleurFond);
		for (WDChamp champ : champs.values())
		{
			racine.addView(champ.creerVue(contexte));
		}
		vue = racine;
		return racine;
	}

	public WDFenetre getWDFenetreThis()
	{
		return this;
	}

	protected void creerChamps()
	{
	}

	public void declarerGlobale(WDObjet[] parametres)
	{
	}

	public void init()
	{
	}

	public void fermetureFenetreFille()
	{
	}

	public void ajouterVariableGlobale(String nom, WDObjet valeur)
	{
		globales.put(nom, valeur);
	}

	public void ajouter(String nom, WDChamp champ)
	{
		champs.put(nom, champ);
	}

	/** The menu is shown by the control that names it (setMenuContextuel). */
	public void ajouterMenuContextuel(WDMenuContextuel menu)
	{
	}

	public void initExecProcLocale(String nom)
	{
		WDAppelContexte.empiler(nom);
	}

	public void finExecProcLocale()
	{
		WDAppelContexte.depiler();
	}

	public void setTitre(String titre)
	{
		this.titre = titre;
	}

	public void setCouleurFond(int couleur)
	{
		couleurFond = couleur;
	}

	public void setCouleur(int couleur)
	{
	}

	public void setGFI(boolean gfi)
	{
	}

	public void setAnimationFenetre(int animation)
	{
	}

	public void setImageFond(String image, int mode, int x, int y)
	{
	}

	public void setCouleurTexteAutomatique(int couleur)
	{
	}

	public void setCouleurBarreSysteme(int couleur)
	{
	}

	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	public int getModeActionBar()
	{
		return 0;
	}

	public boolean isMaximisee()
	{
		return true;
	}

	public boolean isAvecBarreDeTitre()
	{
		return true;
	}

	public int getModeBarreSysteme()
	{
		return 0;
	}

	public boolean isAvecAscenseurAuto()
	{
		return false;
	}

	public boolean isThemeDark()
	{
		return false;
	}

	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}

	public String getNomGabarit()
	{
		return "";
	}
}
