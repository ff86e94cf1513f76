// Stand-in for the absent runtime (fr.pcsoft.wdjava): an option of a context menu.
package fr.pcsoft.wdjava.ui.menu;

import android.view.Menu;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDOptionMenu extends WDChamp
{
	private final boolean actif;
	private int numero;
	private boolean ecoute;

	public WDOptionMenu(boolean actif)
	{
		this.actif = actif;
	}

	/** Adds the option to an Android menu, at its number's place, if visible; greyed out unless active and in state 0. */
	void ajouterA(Menu menu, int id)
	{
		if (visible)
		{
			menu.add(Menu.NONE, id, numero, libelle).setEnabled(actif && etat == 0);
		}
	}

	void choisir()
	{
		if (ecoute)
		{
			selectionOptionMenu();
		}
	}

	public void selectionOptionMenu()
	{
	}

	public void activerEcouteurSelectionMenu()
	{
		ecoute = true;
	}

	public void setNumero(int numero)
	{
		this.numero = numero;
	}

	public void setConteneurMenu(WDMenuContextuel menu)
	{
	}

	public void setImage(String image)
	{
	}

	public void setCochee(boolean cochee)
	{
	}

	public void setAffichageDansActionBar(boolean actionBar)
	{
	}

	public void setIconePredefinie(int icone)
	{
	}
}
