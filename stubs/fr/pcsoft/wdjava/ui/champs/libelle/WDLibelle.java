// Stand-in for the absent runtime (fr.pcsoft.wdjava): a label (an Android TextView); its value is the text shown.
package fr.pcsoft.wdjava.ui.champs.libelle;

import android.graphics.Typeface;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDLibelle extends WDChamp
{
	@Override
	public String getString()
	{
		return libelle;
	}

	@Override
	public void setValeur(String valeur)
	{
		setLibelle(valeur);
	}

	public void setTypeSaisie(int type)
	{
	}

	public void setMasqueSaisie(WDObjet masque)
	{
	}

	public void setCadrageHorizontal(int cadrage)
	{
	}

	public void setCadrageVertical(int cadrage)
	{
	}

	public void setEllipse(int ellipse)
	{
	}

	public void setStyleLibelle(int couleur, int couleurFond, Typeface police, int ombre, int option, int couleurOmbre)
	{
	}
}
