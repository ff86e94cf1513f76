// Stand-in for the absent runtime (fr.pcsoft.wdjava): the Android activity of a window; the launcher one starts the project.
package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.application.IWDSplashScreen;
import fr.pcsoft.wdjava.core.application.WDAbstractLanceur;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

public abstract class WDActivite extends Activity
{
	/** The Application the project was last started for: it starts once per Application. */
	private static Application lancement;

	protected abstract WDFenetre getFenetre();

	@Override
	protected void onCreate(Bundle etat)
	{
		super.onCreate(etat);
		ActivityHolder.activity = this;
		WDFenetre fenetre = getFenetre();
		WDProjet projet = WDProjet.getProjet();
		if (lancement != getApplication())
		{
			lancement = getApplication();
			setContentView(ecranDemarrage(projet));
			new Handler(Looper.getMainLooper()).post(() -> demarrer(projet, fenetre));
		}
		else if (WDFenetre.getFenetreCourante() == null)
		{
			fenetre.ouvrir(null, null);
		}
		else
		{
			afficher();
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		ActivityHolder.activity = this;
	}

	/** Back closes the current window: the activity shows the one beneath, and ends when none is left. */
	@Override
	public void onBackPressed()
	{
		WDFenetre fenetre = WDFenetre.getFenetreCourante();
		if (fenetre == null)
		{
			super.onBackPressed();
		}
		else
		{
			fenetre.fermer();
		}
	}

	@Override
	protected void onDestroy()
	{
		if (ActivityHolder.activity == this)
		{
			ActivityHolder.activity = null;
		}
		super.onDestroy();
	}

	/** Starts the project through its starter (the WDAbstractLanceur nested in the project class): init, then run. */
	private static void demarrer(WDProjet projet, WDFenetre fenetre)
	{
		WDFenetre.reinitialiser();
		projet.setPremiereFenetre(fenetre);
		for (Class<?> classe : projet.getClass().getDeclaredClasses())
		{
			if (WDAbstractLanceur.class.isAssignableFrom(classe))
			{
				WDAbstractLanceur lanceur = (WDAbstractLanceur) instancier(classe);
				lanceur.init();
				lanceur.run();
			}
		}
	}

	private static Object instancier(Class<?> classe)
	{
		try
		{
			return classe.getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/** The splash screen that the project's WDSplashScreenGen describes, shown while the project starts. */
	private LinearLayout ecranDemarrage(WDProjet projet)
	{
		IWDSplashScreen ecran;
		try
		{
			ecran = (IWDSplashScreen) instancier(Class.forName(projet.getClass().getPackage().getName() + ".WDSplashScreenGen"));
		}
		catch (ClassNotFoundException e)
		{
			throw new IllegalStateException(e);
		}
		LinearLayout vue = new LinearLayout(this);
		vue.setOrientation(LinearLayout.VERTICAL);
		vue.setGravity(Gravity.CENTER);
		IWDDegrade degrade = ecran.getFondDegrade();
		vue.setBackground(degrade != null ? degrade.getDrawable() : new ColorDrawable(0xFF000000 | ecran.getCouleurFond()));
		for (int texte : new int[] { ecran.getIdNomApplication(), ecran.getIdInfoVersion(), ecran.getIdMessageChargement() })
		{
			if (texte != 0)
			{
				TextView libelle = new TextView(this);
				libelle.setText(texte);
				libelle.setTextColor(0xFF000000 | ecran.getCouleurLibelle());
				vue.addView(libelle);
			}
		}
		if (ecran.isAvecAnimationChargement())
		{
			vue.addView(new ProgressBar(this));
		}
		return vue;
	}

	/** Shows the current window (the last opened of the open ones); with none left, the activity ends. */
	public void afficher()
	{
		WDFenetre fenetre = WDFenetre.getFenetreCourante();
		if (fenetre == null)
		{
			finish();
			return;
		}
		setTitle(fenetre.getTitre());
		setContentView(fenetre.creerVue(this));
	}
}
