// Stand-in for the absent runtime (fr.pcsoft.wdjava): one option of a switch or check box group (its label).
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import android.graphics.Typeface;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDCaseACocher extends WDChamp
{
	String getLibelle()
	{
		return libelle;
	}

	public void setHauteurOption(int hauteur)
	{
	}

	public void setStyleLibelleOption(int couleur, Typeface police)
	{
	}
}
