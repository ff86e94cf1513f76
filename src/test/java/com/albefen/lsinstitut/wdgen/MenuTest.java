package com.albefen.lsinstitut.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
	private static final String PACK = "Cette fonctionnalité nécessite une souscription au Pack Business, contactez EDITEUR. www.editeur.example";

	private final GWDPLSMobile projet = GWDPLSMobile.ms_Project;
	private Activity activite;
	private ServiceConnexionAgenda service;

	/** The app starts on FEN_Menu with saved credentials; user "marie" is signed in. */
	@Before
	public void lancer()
	{
		preferences().edit().putString("login", "marie").putString("mdp", "se\"cret").commit();
		activite = Robolectric.buildActivity(GWDFFEN_Menu.WDActiviteFenetre.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		GWDPLSMobile.vWD_wrkSAI_user.setValeur("marie");
	}

	@After
	public void arreter()
	{
		if (service != null)
		{
			service.arreter();
		}
	}

	private static SharedPreferences preferences()
	{
		return RuntimeEnvironment.getApplication().getSharedPreferences("com.albefen.lsinstitut_preferences", 0);
	}

	private View controle(String nom)
	{
		return activite.findViewById(android.R.id.content).findViewWithTag(nom);
	}

	private void taper(String nom)
	{
		assertTrue(controle(nom).performClick());
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps IMG_Menu_2, then the option of the context menu it shows; returns the options listed. */
	private String choisir(String option)
	{
		ShadowPopupMenu.setLatestPopupMenu(null);
		taper("IMG_Menu_2");
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		String options = "";
		for (int i = 0; i < popup.getMenu().size(); i++)
		{
			options += popup.getMenu().getItem(i).getTitle() + ";";
			if (popup.getMenu().getItem(i).getTitle().toString().equals(option))
			{
				shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
			}
		}
		return options;
	}

	private static void ajouter(String fichier, String... rubriquesValeurs)
	{
		WDAPIHF.Fichier f = WDAPIHF.getFichierSansCasseNiAccent(fichier);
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
		WDAPIFenetre.ferme(projet.mWD_FEN_Menu);
		WDAPIFenetre.ouvreFille(projet.mWD_FEN_Menu);
	}

	private String dernierMessage()
	{
		return WDAPIDialogue.getMessages().get(WDAPIDialogue.getMessages().size() - 1);
	}

	private Intent navigateur()
	{
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void chiffresEtSMSOuvrentLeurFenetre()
	{
		taper("BTN_chiffres");
		assertSame(projet.mWD_FEN_LSCoiffure, WDFenetre.getFenetreCourante());
		assertEquals("FEN_LSCoiffure", activite.getTitle().toString());
		WDAPIFenetre.ferme(projet.mWD_FEN_LSCoiffure);
		taper("BTN_SMS");
		assertSame(projet.mWD_FEN_SMS_LSCoiffure, WDFenetre.getFenetreCourante());
		assertEquals(0, WDAPIFenetre.fenEtat(projet.mWD_FEN_Menu).getInt());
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
		assertEquals("Déconnexion;Log;Paramètres;", choisir("Log"));
		assertSame(projet.mWD_FEN_Log, WDFenetre.getFenetreCourante());
		WDAPIFenetre.ferme(projet.mWD_FEN_Log);
		choisir("Paramètres");
		assertSame(projet.getFenetre("FEN_paramètres"), WDFenetre.getFenetreCourante());
	}

	@Test
	public void deconnexion()
	{
		// As after a sign-in: FEN_Login open beneath FEN_Menu, still showing the login and a greyed button.
		WDAPIFenetre.ouvreFille(projet.mWD_FEN_Login);
		WDAPIFenetre.ouvreFille(projet.mWD_FEN_Menu);
		projet.getFEN_Login().mWD_SAI_code_utilisateur.setValeur("marie");
		projet.getFEN_Login().mWD_SAI_mot_de_passe.setValeur("secret");
		projet.getFEN_Login().mWD_BTN_SansNom3.setLibelle("Reconnexion...");
		projet.getFEN_Login().mWD_BTN_SansNom3.setEtat(4);
		choisir("Déconnexion");
		assertFalse(preferences().contains("login") || preferences().contains("mdp"));
		assertEquals("", GWDPLSMobile.vWD_wrkSAI_user.getString());
		assertSame(projet.mWD_FEN_Login, WDFenetre.getFenetreCourante());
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
		// { gnTempsTimer, gnTempsTimerAvant, envoiSMS interval after the close, gnTempsTimerAvant after }
		for (int[] cas : new int[][] { { 0, 300, 0, 300 }, { 500, 500, 0, 500 }, { 500, 300, 500, 500 } })
		{
			GWDPLSMobile.vWD_gnTempsTimer.setValeur(cas[0]);
			GWDPLSMobile.vWD_gnTempsTimerAvant.setValeur(cas[1]);
			taper("BTN_chiffres");
			WDAPIFenetre.ferme(projet.mWD_FEN_LSCoiffure);
			assertEquals(cas[2], WDAPITimer.getIntervalle(1L));
			assertEquals(cas[3], GWDPLSMobile.vWD_gnTempsTimerAvant.getInt());
		}
	}

	@Test
	public void planningSansPackBusiness()
	{
		taper("BTN_Planning");
		assertEquals(PACK, dernierMessage());
		assertNull(navigateur());
	}

	@Test
	public void planningOuvreLAgendaAvecLeJeton() throws Exception
	{
		service = ServiceConnexionAgenda.demarrer();
		service.ajouterCompte("marie", "se\"cret");
		abonner();
		taper("BTN_Planning");
		Intent intention = navigateur();
		assertEquals(Intent.ACTION_VIEW, intention.getAction());
		assertEquals(service.getAdresse() + "/agenda/?token=" + service.getDernierJeton(), intention.getDataString());
	}

	@Test
	public void planningParLeMpDuClient() throws Exception
	{
		service = ServiceConnexionAgenda.demarrer();
		service.ajouterCompte("marie", "se\"cret");
		ajouter("FICSuivicontroleutilisateurIPN_CS", "Payeur_id", "P7", "Mobileuser", "marie");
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
		assertEquals(service.getAdresse(), navigateur().getDataString());
	}

	@Test
	public void planningSansConnexion() throws Exception
	{
		ServiceConnexionAgenda.demarrer().arreter();
		abonner();
		taper("BTN_Planning");
		assertEquals("Pas de connexion ou connexion instable, Vérifiez votre connexion ou réessayez ultérieurement", dernierMessage());
		assertNull(navigateur());
	}
}
