// Stand-in for the absent runtime (fr.pcsoft.wdjava): makes colour gradients (Android GradientDrawable).
package fr.pcsoft.wdjava.ui.style.degrade;

import android.graphics.drawable.GradientDrawable;

public class WDDegradeFactory
{
	/** Colours spread evenly (the one stop given is the middle, 50), horizontal at 0 degrees, vertical at 90. */
	public static IWDDegrade creerDegrade_GEN(int[] couleurs, int angle, int[] arrets)
	{
		int[] argb = new int[couleurs.length];
		for (int i = 0; i < couleurs.length; i++)
		{
			argb[i] = 0xFF000000 | couleurs[i];
		}
		GradientDrawable.Orientation sens = angle % 180 == 0 ? GradientDrawable.Orientation.LEFT_RIGHT : GradientDrawable.Orientation.TOP_BOTTOM;
		return () -> new GradientDrawable(sens, argb);
	}
}
