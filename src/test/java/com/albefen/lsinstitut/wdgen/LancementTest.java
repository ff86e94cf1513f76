package com.albefen.lsinstitut.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPITimer;

/** The start (J1) and the opening of FEN_Menu (J2), from the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class LancementTest
{
	private Activity activite;

	private void lancer(String tempo, String tempsRDV)
	{
		RuntimeEnvironment.getApplication().getSharedPreferences("com.albefen.lsinstitut_preferences", 0).edit()
			.putString("tempo", tempo).putString("tempsRDV", tempsRDV).commit();
		activite = Robolectric.buildActivity(GWDFFEN_Menu.WDActiviteFenetre.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void rouvrirMenu()
	{
		WDAPIFenetre.ferme(GWDPLSMobile.ms_Project.mWD_FEN_Menu);
		WDAPIFenetre.ouvreFille(GWDPLSMobile.ms_Project.mWD_FEN_Menu);
	}

	private View controle(String nom)
	{
		return activite.findViewById(android.R.id.content).findViewWithTag(nom);
	}

	private String banniereVisible()
	{
		String visibles = "";
		for (String nom : new String[] { "IMG_entete", "IMG_entetelsc", "IMG_entetelsi" })
		{
			visibles += controle(nom).getVisibility() == View.VISIBLE ? nom + " " : "";
		}
		return visibles.trim();
	}

	@Test
	public void demarreEtAfficheLeMenu()
	{
		lancer("", "0");
		assertEquals(5, GWDPLSMobile.vWD_tempsAvantNotif.getInt());
		assertEquals(3000, WDAPITimer.getIntervalle("notifMontre"));
		assertEquals(0, WDAPIFenetre.fenEtat(GWDPLSMobile.ms_Project.mWD_FEN_Menu).getInt());
		assertEquals("Menu", activite.getTitle().toString());
		assertEquals("Planning", ((Button) controle("BTN_Planning")).getText().toString());
		assertEquals(View.VISIBLE, controle("IMG_Menu_2").getVisibility());
	}

	@Test
	public void uneBanniereParLicence()
	{
		lancer("", "");
		assertEquals("IMG_entete", banniereVisible());
		GWDPLSMobile.vWD_gnWrksoft.setValeur("LSC");
		rouvrirMenu();
		assertEquals("IMG_entetelsc", banniereVisible());
		GWDPLSMobile.vWD_gnWrksoft.setValeur("LSI");
		rouvrirMenu();
		assertEquals("IMG_entetelsi", banniereVisible());
	}

	@Test
	public void packBusinessLuPourLUtilisateur()
	{
		lancer("", "");
		assertEquals(0, GWDPLSMobile.ms_Project.mWD_FEN_Menu.vWD_TestPackBusiness.getInt());
		for (String[] ligne : new String[][] { { "sans.pack", "0" }, { "avec.pack", "1" } })
		{
			WDAPIHF.Fichier parametres = WDAPIHF.getFichierSansCasseNiAccent("parametres_cs");
			parametres.getRubriqueSansCasseNiAccent("usersmartphone").setValeur(ligne[0]);
			parametres.getRubriqueSansCasseNiAccent("lsagendaactivation").setValeur(ligne[1]);
			WDAPIHF.hAjoute(parametres);
		}
		GWDPLSMobile.vWD_wrkSAI_user.setValeur("sans.pack");
		rouvrirMenu();
		assertEquals(0, GWDPLSMobile.ms_Project.mWD_FEN_Menu.vWD_TestPackBusiness.getInt());
		GWDPLSMobile.vWD_wrkSAI_user.setValeur("avec.pack");
		rouvrirMenu();
		assertEquals(1, GWDPLSMobile.ms_Project.mWD_FEN_Menu.vWD_TestPackBusiness.getInt());
	}

	@Test
	public void envoiSMSAuPremierLancementPuisSelonLeTempo()
	{
		lancer("3000", "");
		assertEquals(1, GWDPLSMobile.vWD_tabLog.getOccurrence().getInt());
		assertTrue(GWDPLSMobile.vWD_tabLog.get(1).getString().endsWith("\r\n0 envois, 0 échecs."));
		assertEquals(3000, WDAPITimer.getIntervalle(1L));
		assertEquals(720000, WDAPITimer.getIntervalle("evaluationNotif"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		assertEquals(2, GWDPLSMobile.vWD_tabLog.getOccurrence().getInt());
	}

	@Test
	public void uneHeureSansTempoApresLePremierLancement()
	{
		lancer("", "");
		assertEquals(0, WDAPITimer.getIntervalle(1L));
		rouvrirMenu();
		assertEquals(360000, WDAPITimer.getIntervalle(1L));
		assertEquals(1, GWDPLSMobile.vWD_tabLog.getOccurrence().getInt());
	}
}
