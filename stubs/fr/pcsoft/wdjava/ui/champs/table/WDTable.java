// Stand-in for the absent runtime (fr.pcsoft.wdjava): a table control (an Android TableLayout, one row of text cells per line).
package fr.pcsoft.wdjava.ui.champs.table;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDTable extends WDChamp
{
	private final List<String[]> lignes = new ArrayList<>();

	@Override
	protected View nouvelleVue(Context contexte)
	{
		return new TableLayout(contexte);
	}

	public void supprimeTout()
	{
		lignes.clear();
		appliquer();
	}

	/** Adds a line, a cell per value. */
	public void ajouteLigne(WDObjet... cellules)
	{
		String[] ligne = new String[cellules.length];
		for (int i = 0; i < ligne.length; i++)
		{
			ligne[i] = cellules[i].getString();
		}
		lignes.add(ligne);
		appliquer();
	}

	@Override
	protected void afficherTexte()
	{
		TableLayout table = (TableLayout) vue;
		table.removeAllViews();
		for (String[] ligne : lignes)
		{
			TableRow rangee = new TableRow(table.getContext());
			for (String cellule : ligne)
			{
				TextView texte = new TextView(table.getContext());
				texte.setText(cellule);
				rangee.addView(texte);
			}
			table.addView(rangee);
		}
	}
}
