/*
 * Drives the start and the sign-in through the real launcher activity and real taps, then checks
 * the current window, the saved preferences, the global variables and the timer intervals. Lanceur
 * builds each test's state: licence rows go in first, then lancer or lancerConnecte starts the
 * activity and runs the main looper until it is idle. seConnecter types the credentials, clicks
 * the Connexion button and idles again, so each assertion after it sees the finished sign-in.
 * Timer intervals are in hundredths of a second: 3000 is 30 s and 360000 is one hour.
 */
package com.albefen.lsinstitut.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.List;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPITimer;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/** The start on FEN_Login and the sign-in (J1), and the opening of FEN_Menu (J2), from the manifest's launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class LancementTest
{
	private final GWDPLSMobile projet = GWDPLSMobile.ms_Project;
	private Activity activite;

	/** Starts the app with the saved credentials of "salon", a licensed user of LS Coiffure, and these other parameters. */
	private void lancerConnecte(String tempo, String tempsRDV)
	{
		// Passes the two values as the saved preferences tempo and tempsRDV, next to the saved
		// credentials.
		activite = Lanceur.lancerConnecte("tempo", tempo, "tempsRDV", tempsRDV);
	}

	private View controle(String nom)
	{
		// Controls are found by their name, used as the view tag, searched under the content view.
		return activite.findViewById(android.R.id.content).findViewWithTag(nom);
	}

	/** Types the credentials into FEN_Login and taps "Connexion". */
	private void seConnecter(String login, String mdp)
	{
		((EditText) controle("SAI_code_utilisateur")).setText(login);
		((EditText) controle("SAI_mot_de_passe")).setText(mdp);
		// performClick returns false when no click listener ran, so a button with no handler fails
		// the test here.
		assertTrue(controle("BTN_SansNom3").performClick());
		// The click's work is posted to the main looper; idling runs it before the caller checks
		// the windows.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Back from FEN_Menu to FEN_Login, then the sign-in again: FEN_Menu opens anew. */
	private void rouvrirMenu()
	{
		// Back closes FEN_Menu and leaves FEN_Login ready for a new sign-in.
		activite.onBackPressed();
		seConnecter("salon", "s3cret");
	}

	private static boolean ouverte(WDFenetre fenetre)
	{
		// State 0 counts as open; MenuTest sees -1 once FEN_Menu is closed.
		return WDAPIFenetre.fenEtat(fenetre).opEgal(0);
	}

	private String banniereVisible()
	{
		String visibles = "";
		for (String nom : new String[] { "IMG_entete", "IMG_entetelsc", "IMG_entetelsi" })
		{
			// Every visible banner is listed, so two visible at once give "a b" and fail an
			// assertion that expects one name.
			visibles += controle(nom).getVisibility() == View.VISIBLE ? nom + " " : "";
		}
		return visibles.trim();
	}

	@Test
	public void demarreSurFENLoginEtConnecteLesIdentifiantsSaisis()
	{
		Lanceur.licence("PAY1", "salon", "s3cret", "LS Coiffure");
		activite = Lanceur.lancer();
		assertSame(projet.mWD_FEN_Login, WDFenetre.getFenetreCourante());
		assertEquals("FEN_Login", activite.getTitle().toString());
		Button bouton = (Button) controle("BTN_SansNom3");
		assertEquals("Connexion", bouton.getText().toString());
		assertTrue(bouton.isEnabled());
		// Wrong credentials sign nobody in: FEN_Connexion stays over FEN_Login until Back.
		seConnecter("salon", "autre");
		// A failed sign-in leaves the signed-in user empty.
		assertEquals("", GWDPLSMobile.vWD_wrkSAI_user.getString());
		assertFalse(ouverte(projet.mWD_FEN_Menu));
		assertSame(projet.mWD_FEN_Connexion, WDFenetre.getFenetreCourante());
		activite.onBackPressed();
		assertSame(projet.mWD_FEN_Login, WDFenetre.getFenetreCourante());
		// The right ones are saved and sign the user in.
		seConnecter("salon", "s3cret");
		// After the right sign-in both credentials are in the preferences; they are joined here so
		// one assertion checks both.
		assertEquals("salon|s3cret", Lanceur.preferences().getString("login", "") + "|" + Lanceur.preferences().getString("mdp", ""));
		assertEquals("salon", GWDPLSMobile.vWD_wrkSAI_user.getString());
		// The licence's software is stored as the code LSC.
		assertEquals("LSC", GWDPLSMobile.vWD_gnWrksoft.getString());
		assertSame(projet.mWD_FEN_Menu, WDFenetre.getFenetreCourante());
		assertFalse(ouverte(projet.mWD_FEN_Connexion));
		assertEquals(List.of(), WDAPIDialogue.getMessages());
	}

	@Test
	public void demarreConnecteParLesIdentifiantsEnregistres()
	{
		lancerConnecte("", "0");
		assertEquals("salon", GWDPLSMobile.vWD_wrkSAI_user.getString());
		assertEquals("salon", projet.mWD_FEN_Login.mWD_SAI_code_utilisateur.getString());
		// With tempsRDV "0", the notice time before an appointment is expected to be 5, and the
		// notifMontre timer to run every 3000 hundredths, that is 30 s.
		assertEquals(5, GWDPLSMobile.vWD_tempsAvantNotif.getInt());
		assertEquals(3000, WDAPITimer.getIntervalle("notifMontre"));
		assertSame(projet.mWD_FEN_Menu, WDFenetre.getFenetreCourante());
		assertEquals("Menu", activite.getTitle().toString());
		assertEquals("Planning", ((Button) controle("BTN_Planning")).getText().toString());
		assertEquals(View.VISIBLE, controle("IMG_Menu_2").getVisibility());
		assertEquals("IMG_entetelsc", banniereVisible());
	}

	@Test
	public void uneBanniereParLogiciel()
	{
		// { the licence's software, the banner FEN_Menu shows }
		String[][] cas = { { "LS Coiffure", "IMG_entetelsc" }, { "ls institut", "IMG_entetelsi" }, { "Agenda", "IMG_entete" } };
		// Each licence has its own payer, login and software, so one start can sign in as each
		// user in turn.
		for (int i = 0; i < cas.length; i++)
		{
			Lanceur.licence("PAY" + i, "user" + i, "mdp", cas[i][0]);
		}
		activite = Lanceur.lancer();
		for (int i = 0; i < cas.length; i++)
		{
			seConnecter("user" + i, "mdp");
			// The software name is the assertion message, so a failure names its case.
			assertEquals(cas[i][0], cas[i][1], banniereVisible());
			activite.onBackPressed();
		}
	}

	@Test
	public void packBusinessLuPourLUtilisateur()
	{
		lancerConnecte("", "");
		// parametres_cs has no row for the user yet, so the flag reads 0.
		assertEquals(0, projet.mWD_FEN_Menu.vWD_TestPackBusiness.getInt());
		// Each row ties a login to its activation value; the signed-in user's row holds 0.
		for (String[] ligne : new String[][] { { "salon", "0" }, { "avec.pack", "1" } })
		{
			WDAPIHF.Fichier parametres = WDAPIHF.getFichierSansCasseNiAccent("parametres_cs");
			parametres.getRubriqueSansCasseNiAccent("usersmartphone").setValeur(ligne[0]);
			parametres.getRubriqueSansCasseNiAccent("lsagendaactivation").setValeur(ligne[1]);
			WDAPIHF.hAjoute(parametres);
		}
		Lanceur.licence("PAY2", "avec.pack", "mdp", "LS Institut");
		// Reopening the menu as the first user reads that user's 0; only the user whose row holds
		// 1 gets the flag.
		rouvrirMenu();
		assertEquals(0, projet.mWD_FEN_Menu.vWD_TestPackBusiness.getInt());
		activite.onBackPressed();
		seConnecter("avec.pack", "mdp");
		assertEquals(1, projet.mWD_FEN_Menu.vWD_TestPackBusiness.getInt());
	}

	@Test
	public void envoiSMSAuPremierLancementPuisSelonLeTempo()
	{
		lancerConnecte("3000", "");
		// The start sends once by itself, so the log holds one entry before any timer fires.
		assertEquals(1, GWDPLSMobile.vWD_tabLog.getOccurrence().getInt());
		assertTrue(GWDPLSMobile.vWD_tabLog.get(1).getString().endsWith("\r\n0 envois, 0 échecs."));
		// Timer 1 runs every 3000 (30 s), the tempo value, and evaluationNotif every 720000 (two
		// hours).
		assertEquals(3000, WDAPITimer.getIntervalle(1L));
		assertEquals(720000, WDAPITimer.getIntervalle("evaluationNotif"));
		// After thirty seconds the timer has fired once, which adds the second log entry.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		assertEquals(2, GWDPLSMobile.vWD_tabLog.getOccurrence().getInt());
	}

	@Test
	public void uneHeureSansTempoDesLePremierLancement()
	{
		lancerConnecte("", "");
		// Without a tempo the interval is 360000, one hour. Reopening the menu keeps it and sends
		// nothing, so the log still holds one entry.
		assertEquals(360000, WDAPITimer.getIntervalle(1L));
		rouvrirMenu();
		assertEquals(360000, WDAPITimer.getIntervalle(1L));
		assertEquals(1, GWDPLSMobile.vWD_tabLog.getOccurrence().getInt());
	}
}
