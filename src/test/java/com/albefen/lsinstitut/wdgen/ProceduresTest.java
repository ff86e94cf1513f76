/*
 * Runs the global procedures as the app starts them: at sign-in, from timers the main looper fires
 * as virtual time passes, from notification taps, or by direct calls. It then checks the database
 * tables, the log array, the notifications and the sent SMS. ajouter adds records in field-name
 * order, and lire reads them back with SQL. Timers run only when attendre advances the looper, so
 * each test adds its rows before it waits. Log entries are numbered from 1, and entry 1 comes from
 * the send at start.
 */
package com.albefen.lsinstitut.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/** The jobs of the global procedures (J13-J20), started as the app starts them: timers, notification taps, direct calls. */
@RunWith(RobolectricTestRunner.class)
public class ProceduresTest
{
	/**
	 * Field order for fic_sms_unitaire_cs rows given to ajouter: user, sent flag, error text, SMS
	 * type, message and phone.
	 */
	private static final String SMS = "usersmartphone,envoye,erreursms,typedesms,message_sms,client_telephone";
	private static final String INTERVENTION = "idficclient,idintervention,date,evaluationdate,intervenant";
	/**
	 * Each history row as type, result, phone and message, separated by spaces; an empty phone
	 * shows as two spaces in a row.
	 */
	private static final String HISTO = "SELECT type_envoi || ' ' || résultatenvoitext || ' ' || téléphoneclient || ' ' || message2 AS v FROM FICSMS_UNITAIRE_HISTO_ENVOIS_CS";
	/**
	 * Today's date as yyyyMMdd, the form the tables and the log hold.
	 */
	private final String AUJOURDHUI = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);

	private final GWDPLSMobile projet = GWDPLSMobile.ms_Project;
	private Activity activite;

	/** Starts the app (FEN_Login, nobody signed in). */
	private void lancer()
	{
		activite = Lanceur.lancer();
	}

	/**
	 * Starts the app with the saved credentials of "salon", a licensed user of LS Coiffure paid by PAY1, signed in at
	 * the start; FEN_Menu's timer armed every 30 s, or with these other saved parameters.
	 */
	private void lancerConnecte(String... parametres)
	{
		// The default tempo 3000 runs the send timer every 30 s; passing any parameters replaces
		// that default entirely.
		activite = Lanceur.lancerConnecte(parametres.length > 0 ? parametres : new String[] { "tempo", "3000" });
	}

	private static void attendre(Duration duree)
	{
		// Advances the looper's clock and runs every timer that falls due in that time.
		shadowOf(Looper.getMainLooper()).idleFor(duree);
	}

	/** Adds records to a file: the fields named, then their values, record after record. */
	private static void ajouter(String fichier, String rubriques, Object... valeurs)
	{
		String[] noms = rubriques.split(",");
		for (int i = 0; i < valeurs.length; i++)
		{
			// Value i goes to field name i mod the name count, so twelve values with six names
			// fill two records.
			WDAPIHF.getFichierSansCasseNiAccent(fichier).getRubriqueSansCasseNiAccent(noms[i % noms.length]).setValeur(String.valueOf(valeurs[i]));
			// hAjoute runs after the last field of each record; values left from an incomplete
			// record are set but never added.
			if (i % noms.length == noms.length - 1)
			{
				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent(fichier));
			}
		}
	}

	/** Column v of a query's rows, joined by '|'. */
	private static String lire(String sql)
	{
		WDObjet source = new WDSourceDonnees();
		// A failed query fails the test here rather than reading an empty source.
		assertTrue(WDAPIHF.hExecuteRequeteSQL(source, sql).getBoolean());
		List<String> lignes = new ArrayList<>();
		// hTrouve tells whether the last read found a row; a query with no rows gives the empty
		// string.
		for (WDAPIHF.hLitPremier(source); WDAPIHF.hTrouve().getBoolean(); WDAPIHF.hLitSuivant(source))
		{
			lignes.add(source.get("v").getString());
		}
		return String.join("|", lignes);
	}

	private static void supprimerTable(String table)
	{
		// Dropping a table makes the next query on it fail, which drives the error paths.
		assertTrue(WDAPIHF.hExecuteRequeteSQL(new WDSourceDonnees(), "DROP TABLE " + table).getBoolean());
	}

	private static List<Notification> notifications()
	{
		return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	private static String texte(Notification n)
	{
		return n.extras.getCharSequence(Notification.EXTRA_TITLE) + " / " + n.extras.getCharSequence(Notification.EXTRA_TEXT);
	}

	private static void taper(Notification n) throws Exception
	{
		// Sends the notification's pending intent as a tap would, then runs what it posted.
		n.contentIntent.send();
		attendre(Duration.ZERO);
	}

	private static String log(int ligne)
	{
		return GWDPLSMobile.vWD_tabLog.get(ligne).getString();
	}

	private View controle(String nom)
	{
		return activite.findViewById(android.R.id.content).findViewWithTag(nom);
	}

	private static boolean ouverte(WDFenetre fenetre)
	{
		return WDAPIFenetre.fenEtat(fenetre).opEgal(0);
	}

	@Test
	public void envoiSMSEnvoieHistoriseCompteEtNotifie()
	{
		lancerConnecte();
		// Seven rows: four unsent rows of the user with types 1, 3, 4 and 5, one row already sent,
		// one with an error text, and one of another user. Only the four are expected to be sent.
		ajouter("fic_sms_unitaire_cs", SMS, "salon", 0, "", 1, "RDV demain 10h, n'oubliez pas", "0601", "salon", 0, "", 3, "Bienvenue", "0602",
			"salon", 0, "", 4, "Bon anniversaire", "0603", "salon", 0, "", 5, "CA du jour : 800", "0604", "salon", 1, "", 1, "Déjà envoyé", "0605",
			"salon", 0, "Numéro invalide", 1, "En erreur", "0606", "autre", 0, "", 1, "Autre salon", "0607");
		// fic_sms rows carry no type; this message has accents and commas.
		ajouter("fic_sms", "usersmartphone,envoye,erreursms,message_sms,client_telephone", "salon", 0, "", "Fête : gâteau, île, hôtel", "0608");
		attendre(Duration.ofSeconds(30));
		ShadowSmsManager.TextSmsParams dernier = shadowOf(SmsManager.getSmsManagerForSubscriptionId(SmsManager.getDefaultSmsSubscriptionId())).getLastSentTextMessageParams();
		// The last SMS sent is the fic_sms one, with its accents removed.
		assertEquals("0608 Fete : gateau, ile, hotel", dernier.getDestinationAddress() + " " + dernier.getText());
		assertEquals("1|1|1|1|1|0|0", lire("SELECT envoye AS v FROM fic_sms_unitaire_cs"));
		assertEquals("1|Fete : gateau, ile, hotel", lire("SELECT envoye || '|' || message_sms AS v FROM fic_sms"));
		// The four typed sends, plus the fic_sms one recorded with type 6, make the "5 envois"
		// below.
		assertEquals("1 Envoyé 0601 RDV demain 10h, n'oubliez pas|3 Envoyé 0602 Bienvenue|4 Envoyé 0603 Bon anniversaire|5 Envoyé 0604 CA du jour : 800"
			+ "|6 Envoyé 0608 Fete : gateau, ile, hotel", lire(HISTO));
		assertTrue(log(2).startsWith("Date : " + AUJOURDHUI + " - heure :  "));
		assertTrue(log(2).endsWith(" -  Accès à la table d'envoi des SMS unitaires : \r\n5 envois, 0 échecs."));
		// One line per type follows the summary, in entries 3 to 7.
		assertEquals("- 1 Confirmation de RDV|- 1 Anniversaire|- 1 Nouveau client|- 1 Campagne SMS|- 1 Sms CA",
			String.join("|", log(3), log(4), log(5), log(6), log(7)));
		assertEquals(AUJOURDHUI, GWDPLSMobile.vWD_gdDerniereVerifSMSdate.getString());
		assertEquals(1, notifications().size());
		assertEquals("LS Mobile / 5 SMS envoyés.", texte(notifications().get(0)));
	}

	@Test
	public void laNotificationOuvreLHistorique() throws Exception
	{
		lancerConnecte();
		// A history row of another user, which the window must not show.
		ajouter("FICSMS_UNITAIRE_HISTO_ENVOIS_CS", "Type_envoi,Dateenvoi,Heure,message2,résultatenvoitext,téléphoneclient,Usersmartphone",
			1, "20240101", "09000000", "Autre salon", "Envoyé", "0699", "autre");
		ajouter("fic_sms_unitaire_cs", SMS, "salon", 0, "", 1, "RDV demain", "0601");
		attendre(Duration.ofSeconds(30));
		taper(notifications().get(0));
		assertTrue(ouverte(projet.mWD_FEN_SMS_LSCoiffure));
		ViewGroup table = (ViewGroup) controle("TABLE_Historique");
		// Only the user's row appears; its five cells are date, time as HH:MM, phone, message and
		// result.
		assertEquals(1, table.getChildCount());
		String ligne = "";
		for (int i = 0; i < 5; i++)
		{
			ligne += ((TextView) ((ViewGroup) table.getChildAt(0)).getChildAt(i)).getText() + "|";
		}
		assertTrue(ligne, ligne.matches(AUJOURDHUI + "\\|\\d\\d:\\d\\d\\|0601\\|RDV demain\\|Envoyé\\|"));
		String heure = GWDPLSMobile.vWD_ghDerniereVerifSMSheure.getString();
		// The label shows the first four digits of the stored time as HH:MM.
		assertEquals("Dernière vérification : " + AUJOURDHUI + " à " + heure.substring(0, 2) + ":" + heure.substring(2, 4),
			((TextView) controle("LIB_DerniereVerif")).getText().toString());
	}

	@Test
	public void unSMSEnEchecGardeSonErreurEtLaSignale()
	{
		lancerConnecte();
		ajouter("parametres_cs", "usersmartphone,societe,telephone,codeutilisateur", "salon", "Salon Léa", "0499", "C-12");
		// An empty phone makes the platform refuse the send with IllegalArgumentException.
		ajouter("fic_sms_unitaire_cs", SMS, "salon", 0, "", 1, "RDV demain", "");
		attendre(Duration.ofSeconds(30));
		String erreur = lire("SELECT erreursms AS v FROM fic_sms_unitaire_cs");
		assertTrue(erreur, erreur.startsWith("Échec de l'envoi du SMS au numéro \"\" : "));
		assertEquals("0", lire("SELECT envoye AS v FROM fic_sms_unitaire_cs"));
		assertEquals("1 Erreur  RDV demain", lire(HISTO));
		// The error row joins the company, phone and code from parametres_cs, the licence's payer,
		// the version, the error text followed by the exception, and the error type.
		assertEquals("Salon Léa|0499|C-12|PAY1|4.5.0.0|" + erreur + "java.lang.IllegalArgumentException: Invalid destinationAddress|Erreur ou exception depuis l'application Android", lire(
			"SELECT client || '|' || telephone || '|' || codedebridage || '|' || id_paypal || '|' || version || '|' || detail_erreur || '|' || type_erreur AS v FROM fic_suivi_erreurs_cs"));
		assertTrue(log(2).endsWith("\r\n0 envois, 1 échecs."));
		// With no successful send there is no notification.
		assertEquals(0, notifications().size());
	}

	@Test
	public void sansInternetEnvoiSMSPrevientEtNeFaitRien()
	{
		lancerConnecte();
		ajouter("fic_sms_unitaire_cs", SMS, "salon", 0, "", 1, "RDV demain", "0601");
		// A null active network means there is no connection.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		attendre(Duration.ofSeconds(30));
		assertEquals(List.of("Aucune connexion internet, merci de vous reconnecter"), WDAPIDialogue.getMessages());
		assertEquals("0", lire("SELECT envoye AS v FROM fic_sms_unitaire_cs"));
		assertEquals("", lire(HISTO));
		// Nothing is sent, and no log entry is added after the one from the start.
		assertEquals(1, GWDPLSMobile.vWD_tabLog.getOccurrence().getInt());
	}

	@Test
	public void uneRequeteEnEchecAfficheSonErreur()
	{
		lancer();
		supprimerTable("FIC_Notifications_CS");
		GWDCPCOL_ProceduresGlobales.fWD_notifEvent();
		assertEquals(1, WDAPIDialogue.getMessages().size());
		// The dialog shows the database's own error text.
		assertTrue(WDAPIDialogue.getMessages().get(0), WDAPIDialogue.getMessages().get(0).startsWith("no such table: fic_notifications_cs"));
		assertEquals(0, notifications().size());
	}

	@Test
	public void notifEventNotifieLaPremiereNotificationEnCours()
	{
		lancer();
		// Yesterday's end date is past; of the two rows still current, only the first added is
		// notified.
		ajouter("FIC_Notifications_CS", "Titre,Commentaire,DateDeFin", "Ancienne", "Finie", LocalDate.now().minusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE),
			"Soldes", "Venez vite", AUJOURDHUI, "Nouveautés", "Bientôt", AUJOURDHUI);
		GWDCPCOL_ProceduresGlobales.fWD_notifEvent();
		assertEquals(1, notifications().size());
		assertEquals("Soldes / Venez vite", texte(notifications().get(0)));
	}

	/** Client 42 (paid by PAY1, the licence of "salon"), with these interventions of today: id, evaluation date, ... */
	private void interventions(Object... idEtEvaluation)
	{
		// Client 42 belongs to the licence's payer. Client 43, added below, has no client row, so
		// its intervention must be ignored.
		ajouter("FICCLIENT", "idficclient,idpaypal", 42, "PAY1");
		for (int i = 0; i < idEtEvaluation.length; i += 2)
		{
			// Every intervention is dated today, with intervenant 3.
			ajouter("ficinterventionsave", INTERVENTION, 42, idEtEvaluation[i], AUJOURDHUI, idEtEvaluation[i + 1], 3);
		}
		ajouter("ficinterventionsave", INTERVENTION, 43, 1, AUJOURDHUI, "", 3);
	}

	@Test
	public void evaluationOuvreLaFenetreDEvaluationALaConnexion()
	{
		// Two unevaluated interventions; the one with id 5 is expected to be chosen.
		interventions(7, "", 5, "");
		lancerConnecte();
		assertEquals(42, GWDPLSMobile.vWD_gnIdClient.getInt());
		assertEquals(5, GWDPLSMobile.vWD_gnIdInter.getInt());
		assertTrue(ouverte(projet.mWD_FEN_Evaluation));
		assertFalse(ouverte(projet.mWD_FEN_Menu));
	}

	@Test
	public void uneInterventionEvalueeIlYAMoinsDe3JoursBloqueLEvaluation()
	{
		// An evaluation dated today on another intervention of the same client keeps the window
		// closed.
		interventions(7, AUJOURDHUI, 5, "");
		lancerConnecte();
		assertFalse(ouverte(projet.mWD_FEN_Evaluation));
		assertTrue(ouverte(projet.mWD_FEN_Menu));
	}

	@Test
	public void evaluationNotifNotifieEtSaNotificationOuvreLEvaluation() throws Exception
	{
		// A tempo of 1000000 is 10000 s, longer than the two hours waited, so log entry 2 is
		// expected to be the evaluation check that the 720000 timer runs at two hours.
		lancerConnecte("tempo", "1000000");
		interventions(8, "");
		// Another intervention of the same client, with intervenant 10; id 8 is still expected.
		ajouter("ficinterventionsave", INTERVENTION, 42, 3, AUJOURDHUI, "", 10);
		attendre(Duration.ofHours(2));
		assertEquals(8, GWDPLSMobile.vWD_gnIdInter.getInt());
		assertTrue(log(2).endsWith(" -  Vérification des demandes d'évaluation"));
		assertEquals(1, notifications().size());
		assertEquals("Notification LS Mobile / Évaluez votre assistance", texte(notifications().get(0)));
		taper(notifications().get(0));
		assertTrue(ouverte(projet.mWD_FEN_Evaluation));
	}

	/** An appointment of "salon" today, two minutes from now, with client 7 (Martin Léa). */
	private String rendezVous() throws InterruptedException
	{
		// Close to midnight, the appointment would fall tomorrow: wait for the new day.
		long avantMinuit = Duration.between(LocalTime.now(), LocalTime.MAX).toMillis();
		// The five-minute margin covers the two minutes added below plus the time the start takes.
		// The extra two seconds make sure the sleep ends after midnight.
		if (avantMinuit < Duration.ofMinutes(5).toMillis())
		{
			Thread.sleep(avantMinuit + 2000);
		}
		LocalDateTime rdv = LocalDateTime.now().plusMinutes(2);
		// The saved notifRdv parameter is 1; the appointment rows are added after the start, for
		// the timer to find.
		lancerConnecte("notifRdv", "1");
		// DATEDEBUT holds the minute as yyyyMMddHHmm and datedebutS holds the day. IDClient 7
		// matches IDClient2 in Client_CS.
		ajouter("Planning_tache_CS", "IDTACHE,DATEDEBUT,IDTYPE,IDClient,usersmartphone,datedebutS",
			11, rdv.format(DateTimeFormatter.ofPattern("yyyyMMddHHmm")), 3, 7, "salon", rdv.format(DateTimeFormatter.BASIC_ISO_DATE));
		ajouter("Client_CS", "nom,prénom,IDClient2,usersmartphone", "Martin", "Léa", 7, "salon");
		// The time as the notice shows it, for example 14h07.
		return rdv.format(DateTimeFormatter.ofPattern("HH'h'mm"));
	}

	@Test
	public void notifMontreNotifieLeRendezVousProche() throws InterruptedException
	{
		String heure = rendezVous();
		attendre(Duration.ofSeconds(30));
		assertEquals(1, notifications().size());
		// The notice gives the client's name, the type 3 and the time returned by rendezVous.
		assertEquals("RDV : Martin Léa / 3 à " + heure, texte(notifications().get(0)));
		// The notice's picture is expected to be 64 pixels wide.
		assertEquals(64, notifications().get(0).extras.getParcelable(Notification.EXTRA_PICTURE, Bitmap.class).getWidth());
		// The task id 11 is stored in the memo list of notified appointments.
		assertEquals(11, GWDPLSMobile.vWD_gnMemoNotif.get(1).getInt());
	}

	@Test
	public void unRendezVousDejaNotifieNeLEstPlus() throws InterruptedException
	{
		rendezVous();
		// Ninety seconds span three runs of the 30 s timer, yet only one notice is shown.
		attendre(Duration.ofSeconds(90));
		assertEquals(1, notifications().size());
	}

	@Test
	public void enCasErreurSignaleLErreurPuisLAbsenceDeConnexion()
	{
		// With no arguments only the client rows are added; the table is dropped next, so the
		// check at sign-in fails.
		interventions();
		ajouter("parametres_cs", "usersmartphone,societe,telephone,codeutilisateur", "salon", "Salon Léa", "0499", "C-12");
		supprimerTable("ficinterventionsave");
		lancerConnecte();
		String message = WDAPIDialogue.getMessages().get(0);
		// Removing the fixed prefix leaves the database's error text.
		String erreur = message.replace("Une erreur est survenue, veuillez réessayer ou relancer l'application", "");
		assertTrue(message, erreur.startsWith("no such table: ficinterventionsave"));
		assertEquals("Salon Léa|PAY1|4.5.0.0|" + erreur + "|Erreur ou exception depuis l'application Android",
			lire("SELECT client || '|' || id_paypal || '|' || version || '|' || detail_erreur || '|' || type_erreur AS v FROM fic_suivi_erreurs_cs"));
		// The error does not stop FEN_Menu from opening.
		assertTrue(ouverte(projet.mWD_FEN_Menu));
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		GWDCPCOL_ProceduresGlobales.fWD_connexionAuto();
		assertEquals("Aucune connexion internet, merci de vous reconnecter", WDAPIDialogue.getMessages().get(1));
		// The no-connection case adds no second error row.
		assertEquals(1, lire("SELECT client AS v FROM fic_suivi_erreurs_cs").split("\\|").length);
	}
}
