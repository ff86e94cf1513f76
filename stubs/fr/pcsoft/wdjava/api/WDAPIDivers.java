// Stand-in for the absent runtime (fr.pcsoft.wdjava): the browser (an ACTION_VIEW intent) and the hourglass.
package fr.pcsoft.wdjava.api;

import android.app.ActivityThread;
import android.content.Intent;
import android.net.Uri;

public class WDAPIDivers
{
	/** Opens the address (through the host setting of WDAPIHttp.redirige) in the browser. */
	public static void navigateurLanceAppli(String adresse)
	{
		Intent intention = new Intent(Intent.ACTION_VIEW, Uri.parse(WDAPIHttp.redirige(adresse)));
		ActivityThread.currentApplication().startActivity(intention.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	/** Android shows no hourglass. */
	public static void sablier(boolean actif)
	{
	}
}
