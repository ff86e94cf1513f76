// Stand-in for the absent runtime (fr.pcsoft.wdjava): a switch (an Android CheckBox: its options' label, its check image, on when its value is 1).
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDInterrupteur extends WDChamp
{
	private final List<WDCaseACocher> options = new ArrayList<>();
	private String valeur = "0";

	@Override
	protected View nouvelleVue(Context contexte)
	{
		CheckBox caseACocher = new CheckBox(contexte);
		int coche = idImage();
		if (coche != 0)
		{
			caseACocher.setButtonDrawable(coche);
		}
		caseACocher.setChecked(valeur.equals("1"));
		caseACocher.setOnCheckedChangeListener((v, cochee) -> valeur = cochee ? "1" : "0");
		return caseACocher;
	}

	@Override
	protected void afficherTexte()
	{
		StringBuilder texte = new StringBuilder(libelle);
		for (WDCaseACocher option : options)
		{
			texte.append(option.getLibelle());
		}
		((CheckBox) vue).setText(texte);
	}

	@Override
	public String getString()
	{
		return valeur;
	}

	public void initialiserSousObjets()
	{
	}

	/** Initialises the option and adds it. */
	public void ajouterOption(WDCaseACocher option)
	{
		option.initialiserObjet();
		options.add(option);
	}

	public void positionnerOptions()
	{
	}

	public void setValeurInitiale(String valeur)
	{
		this.valeur = valeur;
	}

	public void setImageCoche(String image, int etats)
	{
		this.image = image;
	}

	public void setRectCompPrincipal(int x, int y, int largeur, int hauteur)
	{
	}

	public void setParamOptions(boolean option, int nombre, boolean option2, boolean option3, boolean option4)
	{
	}

	public void setCadreInterne(int[] cadre)
	{
	}

	public void setParamAnimationChamp(int etatDepart, int etatArrivee, int duree)
	{
	}
}
