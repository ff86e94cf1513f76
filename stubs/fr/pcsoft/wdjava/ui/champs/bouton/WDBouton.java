// Stand-in for the absent runtime (fr.pcsoft.wdjava): a button (an Android Button: its label, its image at the left).
package fr.pcsoft.wdjava.ui.champs.bouton;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDBouton extends WDChamp
{
	@Override
	protected View nouvelleVue(Context contexte)
	{
		Button bouton = new Button(contexte);
		bouton.setCompoundDrawablesWithIntrinsicBounds(idImage(), 0, 0, 0);
		return bouton;
	}

	public void setImage(String image, int mode, int etats, int option, Object imageSurvol, Object imageEnfonce, Object imageGrisee)
	{
		this.image = image;
	}

	public void setImageEtat(int nombre)
	{
	}

	public void setImageFondEtat(int nombre)
	{
	}

	public void setTypeBouton(int type)
	{
	}

	public void setTypeActionPredefinie(int action)
	{
	}

	public void setBoutonOnOff(boolean onOff)
	{
	}

	public void setLibelleVAlign(int cadrage)
	{
	}

	public void setLibelleHAlign(int cadrage)
	{
	}

	public void setStyleLibelleRepos(int couleur, Typeface police, int ombre, int couleurOmbre)
	{
	}

	public void setStyleLibelleSurvol(int couleur, Typeface police, int ombre, int couleurOmbre)
	{
	}

	public void setStyleLibelleEnfonce(int couleur, Typeface police, int ombre, int couleurOmbre)
	{
	}

	public void setCadreRepos(int[] cadre)
	{
	}

	public void setCadreSurvol(int[] cadre)
	{
	}

	public void setCadreEnfonce(int[] cadre)
	{
	}

	public void setImageFond9Images(int[] mode, int gauche, int haut, int droite, int bas)
	{
	}

	public void setImageFond(String image, int etats, int mode, int option, int option2)
	{
	}
}
