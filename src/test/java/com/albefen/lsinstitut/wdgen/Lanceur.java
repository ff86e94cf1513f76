/*
 * Common ways for the tests to start the app. licence adds a row to the licence table; lancer
 * saves preferences and starts the activity the manifest marks as launcher; lancerConnecte does
 * both with saved credentials. Licence rows must be added before lancer, because the start reads
 * them.
 */
package com.albefen.lsinstitut.wdgen;

import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import fr.pcsoft.wdjava.api.WDAPIHF;

/** Starts the app as its users do: the manifest's launcher activity, with saved parameters and a licensed user. */
final class Lanceur
{
	static SharedPreferences preferences()
	{
		// Mode 0 is Context.MODE_PRIVATE; the file name must match the one the app reads.
		return RuntimeEnvironment.getApplication().getSharedPreferences("com.albefen.lsinstitut_preferences", 0);
	}

	/** Saves these parameters (key, value, ...), then starts the launcher activity and lets the start run. */
	static Activity lancer(String... parametres)
	{
		SharedPreferences.Editor edition = preferences().edit();
		// Parameters come in key-value pairs; an odd count throws ArrayIndexOutOfBoundsException
		// on the last key.
		for (int i = 0; i < parametres.length; i += 2)
		{
			edition.putString(parametres[i], parametres[i + 1]);
		}
		// commit writes synchronously, so the values are stored before the activity reads them
		// when it is created.
		edition.commit();
		Application application = RuntimeEnvironment.getApplication();
		// The launch intent comes from the manifest, so the test starts whichever activity the app
		// declares as its launcher.
		Intent intention = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
		Class<? extends Activity> lanceur;
		try
		{
			lanceur = Class.forName(intention.getComponent().getClassName()).asSubclass(Activity.class);
		}
		catch (ClassNotFoundException e)
		{
			throw new AssertionError(e);
		}
		// setup runs the activity through create, start, resume and visible; the idle that follows
		// runs the tasks posted during the start.
		Activity activite = Robolectric.buildActivity(lanceur, intention).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activite;
	}

	/** Starts the app signed in: the saved credentials of "salon", a licensed user of LS Coiffure paid by PAY1, and these parameters. */
	static Activity lancerConnecte(String... parametres)
	{
		licence("PAY1", "salon", "s3cret", "LS Coiffure");
		// copyOf pads the four credential entries with nulls up to 4 + n, and arraycopy then fills
		// those slots. Two parameters give six entries, with the credentials first.
		String[] enregistres = Arrays.copyOf(new String[] { "login", "salon", "mdp", "s3cret" }, 4 + parametres.length);
		System.arraycopy(parametres, 0, enregistres, 4, parametres.length);
		return lancer(enregistres);
	}

	/** A licensed user: a row of FICSuivicontroleutilisateurIPN_CS, the table that connexionAuto signs in against. */
	static void licence(String payeur, String login, String mdp, String logiciel)
	{
		WDAPIHF.Fichier f = WDAPIHF.getFichierSansCasseNiAccent("FICSuivicontroleutilisateurIPN_CS");
		f.getRubriqueSansCasseNiAccent("Payeur_id").setValeur(payeur);
		f.getRubriqueSansCasseNiAccent("Mobileuser").setValeur(login);
		f.getRubriqueSansCasseNiAccent("Mobilemdp").setValeur(mdp);
		f.getRubriqueSansCasseNiAccent("soft").setValeur(logiciel);
		// Each call adds a new row, so calling twice with the same login adds a second row.
		WDAPIHF.hAjoute(f);
	}
}
