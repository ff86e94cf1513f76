/*
 * Signs a licensed user in before each test and exercises FEN_Menu through taps on its views, the
 * context menu of IMG_Menu_2 and direct window calls. It then checks the windows, dialog messages,
 * preferences and browser intents. abonner adds the subscription row, then closes and reopens
 * FEN_Menu, because the window reads the subscription when it opens. Tests that need the agenda
 * sign-in service start it into the service field, and arreter stops it after the test.
 */
package com.albefen.lsinstitut.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPITimer;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import standin.ServiceConnexionAgenda;

/** The jobs of FEN_Menu's controls (J3-J12), each run by tapping the view the window shows. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest
{
	/**
	 * The message shown when a feature needs the subscription; tests compare it with the last
	 * dialog message.
	 */
	private static final String PACK = "Cette fonctionnalité nécessite une souscription au Pack Business, contactez EDITEUR. www.editeur.example";

	/** Marie's password: a quote and a "%1" that the sign-in service must get as they are. */
	private static final String MDP = "se\"%1cret";

	private final GWDPLSMobile projet = GWDPLSMobile.ms_Project;
	private Activity activite;
	private ServiceConnexionAgenda service;

	/** The app starts with the saved credentials of "marie", a licensed user (paid by P7): she is signed in on FEN_Menu. */
	@Before
	public void lancer()
	{
		// The licence row goes in before the start, so the sign-in at start finds it.
		Lanceur.licence("P7", "marie", MDP, "LS Institut");
		activite = Lanceur.lancer("login", "marie", "mdp", MDP);
	}

	@After
	public void arreter()
	{
		// Only the tests that start the service set this field.
		if (service != null)
		{
			service.arreter();
		}
	}

	private View controle(String nom)
	{
		return activite.findViewById(android.R.id.content).findViewWithTag(nom);
	}

	private void taper(String nom)
	{
		// Fails when the view has no click listener; the idle then runs what the click posted.
		assertTrue(controle(nom).performClick());
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps IMG_Menu_2, then the option of the context menu it shows; returns the options listed. */
	private String choisir(String option)
	{
		// Clearing the last popup makes a tap that shows no menu fail on null below, instead of
		// reading an older popup.
		ShadowPopupMenu.setLatestPopupMenu(null);
		taper("IMG_Menu_2");
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		String options = "";
		for (int i = 0; i < popup.getMenu().size(); i++)
		{
			options += popup.getMenu().getItem(i).getTitle() + ";";
			// The loop goes on after a match, so the result always lists every option in order,
			// each followed by ';'.
			if (popup.getMenu().getItem(i).getTitle().toString().equals(option))
			{
				// The listener is called directly, as the platform would call it on a tap of that
				// item.
				shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
			}
		}
		return options;
	}

	private static void ajouter(String fichier, String... rubriquesValeurs)
	{
		WDAPIHF.Fichier f = WDAPIHF.getFichierSansCasseNiAccent(fichier);
		// Arguments alternate field name and value; hAjoute then adds the single record.
		for (int i = 0; i < rubriquesValeurs.length; i += 2)
		{
			f.getRubriqueSansCasseNiAccent(rubriquesValeurs[i]).setValeur(rubriquesValeurs[i + 1]);
		}
		WDAPIHF.hAjoute(f);
	}

	/** Subscribes marie to the Pack Business (lsagendaactivation), read when FEN_Menu opens again. */
	private void abonner()
	{
		ajouter("Paramètres_CS", "usersmartphone", "marie", "lsagendaactivation", "1");
		// Closing and reopening makes the window read the subscription again.
		WDAPIFenetre.ferme(projet.mWD_FEN_Menu);
		WDAPIFenetre.ouvreFille(projet.mWD_FEN_Menu);
	}

	private String dernierMessage()
	{
		// Throws IndexOutOfBoundsException when no message was shown.
		return WDAPIDialogue.getMessages().get(WDAPIDialogue.getMessages().size() - 1);
	}

	private Intent navigateur()
	{
		// Returns null when no activity was started. It also takes the intent off the queue, so a
		// second call sees the next intent.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void chiffresEtSMSOuvrentLeurFenetre()
	{
		taper("BTN_chiffres");
		assertSame(projet.mWD_FEN_LSCoiffure, WDFenetre.getFenetreCourante());
		assertEquals("FEN_LSCoiffure", activite.getTitle().toString());
		WDAPIFenetre.ferme(projet.mWD_FEN_LSCoiffure);
		ajouter("FICSMS_UNITAIRE_HISTO_ENVOIS_CS", "Usersmartphone", "marie", "Dateenvoi", "20240101", "Heure", "09300000",
			"téléphoneclient", "0601", "message2", "RDV demain", "résultatenvoitext", "Envoyé");
		taper("BTN_SMS");
		assertSame(projet.mWD_FEN_SMS_LSCoiffure, WDFenetre.getFenetreCourante());
		// FEN_Menu stays open beneath the SMS window, in state 0.
		assertEquals(0, WDAPIFenetre.fenEtat(projet.mWD_FEN_Menu).getInt());
		// The history and the last check show on opening.
		assertEquals(1, ((ViewGroup) controle("TABLE_Historique")).getChildCount());
		// The 35 characters cover the 24-character label, an eight-character date and " à ". They
		// stop before the time, which differs from run to run.
		assertEquals("Dernière vérification : " + GWDPLSMobile.vWD_gdDerniereVerifSMSdate.getString() + " à ",
			((TextView) controle("LIB_DerniereVerif")).getText().toString().substring(0, 35));
	}

	@Test
	public void fichesClientsSansPackBusiness()
	{
		taper("BTN_SMS1");
		assertEquals(PACK, dernierMessage());
		assertSame(projet.mWD_FEN_Menu, WDFenetre.getFenetreCourante());
	}

	@Test
	public void fichesClientsAvecPackBusiness()
	{
		abonner();
		taper("BTN_SMS1");
		assertSame(projet.mWD_FEN_clienttechniques, WDFenetre.getFenetreCourante());
	}

	@Test
	public void optionsLogEtParametres()
	{
		// The menu is expected to list its three options in this order.
		assertEquals("Déconnexion;Log;Paramètres;", choisir("Log"));
		assertSame(projet.mWD_FEN_Log, WDFenetre.getFenetreCourante());
		WDAPIFenetre.ferme(projet.mWD_FEN_Log);
		choisir("Paramètres");
		assertSame(projet.getFenetre("FEN_paramètres"), WDFenetre.getFenetreCourante());
	}

	@Test
	public void deconnexion()
	{
		// FEN_Login, open beneath FEN_Menu since the sign-in, with credentials typed and a greyed button.
		projet.getFEN_Login().mWD_SAI_code_utilisateur.setValeur("marie");
		projet.getFEN_Login().mWD_SAI_mot_de_passe.setValeur("secret");
		projet.getFEN_Login().mWD_BTN_SansNom3.setLibelle("Reconnexion...");
		// State 4 greys the button; the isEnabled check below shows it is active again after the
		// reset.
		projet.getFEN_Login().mWD_BTN_SansNom3.setEtat(4);
		choisir("Déconnexion");
		// Both saved credentials are removed, not just emptied.
		assertFalse(Lanceur.preferences().contains("login") || Lanceur.preferences().contains("mdp"));
		assertEquals("", GWDPLSMobile.vWD_wrkSAI_user.getString());
		assertSame(projet.mWD_FEN_Login, WDFenetre.getFenetreCourante());
		// FEN_Menu is closed, in state -1.
		assertEquals(-1, WDAPIFenetre.fenEtat(projet.mWD_FEN_Menu).getInt());
		assertEquals("", ((EditText) controle("SAI_code_utilisateur")).getText().toString());
		assertEquals("", ((EditText) controle("SAI_mot_de_passe")).getText().toString());
		Button bouton = (Button) controle("BTN_SansNom3");
		assertEquals("Connexion", bouton.getText().toString());
		assertTrue(bouton.isEnabled());
	}

	@Test
	public void fermetureDUneFilleReArmeEnvoiSMSSiLeTempsAChange()
	{
		// { gnTempsTimer, gnTempsTimerAvant, envoiSMS interval after the close, gnTempsTimerAvant after }; the hour armed at the start stays
		for (int[] cas : new int[][] { { 0, 300, 360000, 300 }, { 500, 500, 360000, 500 }, { 500, 300, 500, 500 } })
		{
			GWDPLSMobile.vWD_gnTempsTimer.setValeur(cas[0]);
			GWDPLSMobile.vWD_gnTempsTimerAvant.setValeur(cas[1]);
			taper("BTN_chiffres");
			// Back closes the child window, and that close is where the re-arming check runs.
			activite.onBackPressed();
			assertEquals("Menu", activite.getTitle().toString());
			assertEquals(cas[2], WDAPITimer.getIntervalle(1L));
			assertEquals(cas[3], GWDPLSMobile.vWD_gnTempsTimerAvant.getInt());
		}
	}

	@Test
	public void planningSansPackBusiness()
	{
		taper("BTN_Planning");
		assertEquals(PACK, dernierMessage());
		// Without the subscription no browser is opened.
		assertNull(navigateur());
	}

	@Test
	public void planningOuvreLAgendaAvecLeJeton() throws Exception
	{
		service = ServiceConnexionAgenda.demarrer();
		// The account's password holds the quote and the %1, which the sign-in must send
		// unchanged.
		service.ajouterCompte("marie", MDP);
		abonner();
		taper("BTN_Planning");
		Intent intention = navigateur();
		assertEquals(Intent.ACTION_VIEW, intention.getAction());
		// The browser opens the agenda page with the token the service issued last.
		assertEquals(service.getAdresse() + "/agenda/?token=" + service.getDernierJeton(), intention.getDataString());
	}

	@Test
	public void planningParLeMpDuClient() throws Exception
	{
		service = ServiceConnexionAgenda.demarrer();
		service.ajouterCompte("marie", MDP);
		// The user's licence is paid by P7, whose client has mp 1; the mp 0 belongs to payer P8.
		// No subscription row is added, so mp alone opens the agenda.
		ajouter("ficclient", "idficclient", "7", "idpaypal", "P7", "mp", "1");
		ajouter("ficclient", "idficclient", "8", "idpaypal", "P8", "mp", "0");
		taper("BTN_Planning");
		assertEquals(service.getAdresse() + "/agenda/?token=" + service.getDernierJeton(), navigateur().getDataString());
		// Another user, with no client: the first user's mp does not open the agenda for him.
		GWDPLSMobile.vWD_wrkSAI_user.setValeur("paul");
		taper("BTN_Planning");
		assertEquals(PACK, dernierMessage());
		assertNull(navigateur());
	}

	@Test
	public void planningSansCompteOuvreLAccueilDeLAgenda() throws Exception
	{
		service = ServiceConnexionAgenda.demarrer();
		abonner();
		taper("BTN_Planning");
		// With no account for the user, the browser opens the service's own address, with no
		// token.
		assertEquals(service.getAdresse(), navigateur().getDataString());
	}

	@Test
	public void planningSansConnexion() throws Exception
	{
		// The service is started and stopped at once; the tap is then expected to give the
		// no-connection message.
		ServiceConnexionAgenda.demarrer().arreter();
		abonner();
		taper("BTN_Planning");
		assertEquals("Pas de connexion ou connexion instable, Vérifiez votre connexion ou réessayez ultérieurement", dernierMessage());
		assertNull(navigateur());
	}
}
