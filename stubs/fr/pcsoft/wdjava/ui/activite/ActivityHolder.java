// Stand-in for the absent runtime (fr.pcsoft.wdjava): the current activity (set by the window activity of this package).
package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;

public class ActivityHolder
{
	static Activity activity;

	public static Activity getActivity()
	{
		return activity;
	}
}
