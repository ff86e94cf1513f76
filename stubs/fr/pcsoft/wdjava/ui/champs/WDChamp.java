// Stand-in for the absent runtime (fr.pcsoft.wdjava): base of windows, controls and menus (settings, and the Android view a placed control shows).
package fr.pcsoft.wdjava.ui.champs;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.menu.WDMenuContextuel;

public class WDChamp extends WDObjet
{
	private static WDChamp champClique;

	protected String nom = "";
	protected String libelle = "";
	protected boolean visible = true;
	protected int etat;
	/** Design-time path of the control's image, resolved through the project's associated files. */
	protected String image;
	protected WDMenuContextuel menuContextuel;
	protected View vue;
	private int x, y, largeur, hauteur;
	private boolean ecouteClic;

	/** The control whose click code is running (WDAPIMenu opens its context menu). */
	public static WDChamp getChampClique()
	{
		return champClique;
	}

	public void initialiserObjet()
	{
	}

	public void activerEcoute()
	{
	}

	public void terminerInitialisation()
	{
	}

	public void clicSurBoutonGauche()
	{
	}

	public void activerEcouteurClic()
	{
		ecouteClic = true;
	}

	public Typeface creerPolice_GEN(String nom, double taille, int style)
	{
		return Typeface.create(nom, style & Typeface.BOLD_ITALIC);
	}

	public void setFenetre(WDFenetre fenetre)
	{
	}

	public void setNom(String nom)
	{
		this.nom = nom;
	}

	public void setLibelle(String libelle)
	{
		this.libelle = libelle;
		appliquer();
	}

	public void setEtatInitial(int etat)
	{
		this.etat = etat;
	}

	/** 0 active; 4 greyed out (and inactive). */
	public void setEtat(int etat)
	{
		this.etat = etat;
		appliquer();
	}

	public void setVisibleInitial(boolean visible)
	{
		this.visible = visible;
	}

	public void setVisible(boolean visible)
	{
		this.visible = visible;
		appliquer();
	}

	/** Position and size are pixels at 160 dpi (density-independent pixels). */
	public void setPositionInitiale(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	public void setTailleInitiale(int largeur, int hauteur)
	{
		this.largeur = largeur;
		this.hauteur = hauteur;
	}

	public void setQuid(long quid)
	{
	}

	public void setType(int type)
	{
	}

	public void setChecksum(String checksum)
	{
	}

	public void setNote(String note, String noteUtilisateur)
	{
	}

	public void setPlan(int plan)
	{
	}

	public void setTailleMin(int largeur, int hauteur)
	{
	}

	public void setTailleMax(int largeur, int hauteur)
	{
	}

	public void setAltitude(int altitude)
	{
	}

	public void setAncrageInitial(int ancrage, int tauxX, int tauxY, int tauxLargeur, int tauxHauteur)
	{
	}

	public void setTauxParallaxe(int tauxX, int tauxY)
	{
	}

	public void setPresenceLibelle(boolean presence)
	{
	}

	public void setMenuContextuelSysteme()
	{
	}

	public void setNavigable(boolean navigable)
	{
	}

	public void setNumTab(int numero)
	{
	}

	public void setLettreAppel(int lettre)
	{
	}

	public void setPersistant(boolean persistant)
	{
	}

	public void setCadreExterieur(int[] cadre, int margeGauche, int margeHaut, int margeDroite, int margeBas)
	{
	}

	public void setStyleLibelle(int couleur, Typeface police, int couleurFond, int ombre, int couleurOmbre)
	{
	}

	/** Builds the control's view, placed in its window, tagged with its name; a tap runs the click code. */
	public View creerVue(Context contexte)
	{
		vue = nouvelleVue(contexte);
		vue.setTag(nom);
		float densite = contexte.getResources().getDisplayMetrics().density;
		FrameLayout.LayoutParams place = new FrameLayout.LayoutParams(Math.round(largeur * densite), Math.round(hauteur * densite));
		place.leftMargin = Math.round(x * densite);
		place.topMargin = Math.round(y * densite);
		vue.setLayoutParams(place);
		if (ecouteClic)
		{
			vue.setOnClickListener(v ->
			{
				champClique = this;
				clicSurBoutonGauche();
			});
		}
		appliquer();
		return vue;
	}

	protected View nouvelleVue(Context contexte)
	{
		return new TextView(contexte);
	}

	/** Shows the current settings on the view, if it is built. */
	protected void appliquer()
	{
		if (vue != null)
		{
			afficherTexte();
			vue.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
			vue.setEnabled(etat == 0);
			vue.setAlpha(etat == 4 ? 0.4f : 1f);
		}
	}

	/** Shows the label on a text view. */
	protected void afficherTexte()
	{
		if (vue instanceof TextView)
		{
			((TextView) vue).setText(libelle.replace("\r", ""));
		}
	}

	/** The drawable of the image, or 0. */
	protected int idImage()
	{
		return image == null ? 0 : WDProjet.getProjet().getIdFichierAssocie(image);
	}

	public void ouvrirMenuContextuel()
	{
		if (menuContextuel != null && vue != null)
		{
			menuContextuel.afficher(vue);
		}
	}
}
