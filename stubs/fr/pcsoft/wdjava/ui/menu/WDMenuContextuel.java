// Stand-in for the absent runtime (fr.pcsoft.wdjava): a context menu, shown as an Android PopupMenu at its control.
package fr.pcsoft.wdjava.ui.menu;

import java.util.ArrayList;
import java.util.List;

import android.graphics.Typeface;
import android.view.View;
import android.widget.PopupMenu;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDMenuContextuel extends WDChamp
{
	private final List<WDOptionMenu> options = new ArrayList<>();

	public void initialiserSousObjets()
	{
	}

	public boolean isModeActionBar()
	{
		return false;
	}

	public void ajouterMenu(WDOptionMenu option)
	{
		options.add(option);
	}

	/** Lists the visible options in setNumero order; choosing one runs its selection code. */
	public void afficher(View ancre)
	{
		PopupMenu menu = new PopupMenu(ancre.getContext(), ancre);
		for (int i = 0; i < options.size(); i++)
		{
			options.get(i).ajouterA(menu.getMenu(), i);
		}
		menu.setOnMenuItemClickListener(choix ->
		{
			options.get(choix.getItemId()).choisir();
			return true;
		});
		menu.show();
	}

	public void setTitreMenu(String titre)
	{
	}

	public void setStyleOptionRepos(int couleur, int couleurFond, Typeface police)
	{
	}

	public void setStyleOptionSurvol(int couleur, int couleurFond, Typeface police)
	{
	}
}
