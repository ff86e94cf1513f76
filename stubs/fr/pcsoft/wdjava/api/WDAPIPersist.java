// Stand-in for the absent runtime (fr.pcsoft.wdjava): saved parameters, in the application's SharedPreferences "<package>_preferences".
package fr.pcsoft.wdjava.api;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDAPIPersist
{
	/** The saved value as text; "" for a missing key. */
	public static String chargeParametre(String nom)
	{
		Object valeur = preferences().getAll().get(nom);
		return valeur == null ? "" : valeur.toString();
	}

	/** Saves the value (its text) under the name. */
	public static void sauveParametre(String nom, WDObjet valeur)
	{
		preferences().edit().putString(nom, valeur.getString()).apply();
	}

	public static void supprimeParametre(String nom)
	{
		preferences().edit().remove(nom).apply();
	}

	private static SharedPreferences preferences()
	{
		Application application = ActivityThread.currentApplication();
		return application.getSharedPreferences(application.getPackageName() + "_preferences", Context.MODE_PRIVATE);
	}
}
