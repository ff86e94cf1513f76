// Stand-in for the absent runtime (fr.pcsoft.wdjava): a table control (an Android TableLayout, one row of text cells per line).
package fr.pcsoft.wdjava.ui.champs.table;

import java.util.ArrayList;
import java.util.Arrays;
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
		int ecart = Math.round(8 * table.getResources().getDisplayMetrics().density);
		int[] largeurs = new int[0];
		int colonneLongue = 0, longueurMax = -1;
		for (String[] ligne : lignes)
		{
			TableRow rangee = new TableRow(table.getContext());
			largeurs = Arrays.copyOf(largeurs, Math.max(largeurs.length, ligne.length));
			for (int i = 0; i < ligne.length; i++)
			{
				TextView texte = new TextView(table.getContext());
				texte.setText(ligne[i]);
				texte.setPadding(0, 0, ecart, 0);
				rangee.addView(texte);
				texte.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
				largeurs[i] = Math.max(largeurs[i], texte.getMeasuredWidth());
				if (ligne[i].length() > longueurMax)
				{
					longueurMax = ligne[i].length();
					colonneLongue = i;
				}
			}
			table.addView(rangee);
		}
		// The column with the longest text shrinks to what the others leave of the control's width: its text wraps.
		// (TableLayout's own shrinkable columns keep a column once marked, and share the room with unmarked ones.)
		int reste = table.getLayoutParams().width - Arrays.stream(largeurs).sum() + (largeurs.length > 0 ? largeurs[colonneLongue] : 0);
		for (int r = 0; r < table.getChildCount(); r++)
		{
			TableRow rangee = (TableRow) table.getChildAt(r);
			if (colonneLongue < rangee.getChildCount())
			{
				((TextView) rangee.getChildAt(colonneLongue)).setMaxWidth(reste);
			}
		}
	}
}
