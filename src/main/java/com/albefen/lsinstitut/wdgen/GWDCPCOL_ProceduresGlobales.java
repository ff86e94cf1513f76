/*
 * Sends the current user's pending SMS, finds interventions awaiting an evaluation, raises
 * appointment and event notifications, restores a saved login, and records errors for support.
 * Every translated procedure calls initExecProcGlobale on entry and finExecProcGlobale in a
 * finally block, so each call is bracketed even when it returns early or throws. The procedures
 * share state through static fields of GWDPLSMobile: the logged-in user vWD_wrkSAI_user, the log
 * array vWD_tabLog, the client and intervention IDs, and the list of tasks already notified.
 * connexionAuto must set vWD_wrkSAI_user before the other procedures can find anything, because
 * every query and key search filters on it. Two procedures run from the timer executor through
 * their fWD_..._autoWX variants, and notifications reopen the app through the procedure names
 * lancerEval and lancerHistoSMS.
 */
package com.albefen.lsinstitut.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPICollection;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIExe;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINet;
import fr.pcsoft.wdjava.api.WDAPINotification;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPISMS;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.executor.WDProcExecutorTimer;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.notification.WDNotification;

/**
 * Traductions des procédures globales du code de l'application.
 */
class GWDCPCOL_ProceduresGlobales extends WDCollProcAndroid {
	/**
	 * Traduction de la procédure globale "envoiSMS".
	 */
	static public void fWD_envoiSMS() {
		// Initialisation de la procédure globale compilée
		initExecProcGlobale("envoiSMS");
		// The try only pairs with finally, so a WDException raised here is not caught in this
		// method; finExecProcGlobale still runs before it propagates.
		try {
			WDObjet vWD_dDate;
			WDObjet vWD_dHeure;
			WDObjet vWD_smsEchec;
			WDObjet vWD_smsRDV;
			WDObjet vWD_smsAnniv;
			WDObjet vWD_smsNewClient;
			WDObjet vWD_smsCamp;
			WDObjet vWD_smsCA;
			WDObjet vWD_smsAenvoyer;
			WDObjet vWD_smsAenvoyerCamp;
			WDObjet vWD_nSmsAenvoyerTotal;
			WDObjet vWD_recupUser;
			WDObjet vWD_typeSms;
			WDObjet vWD_messageSms;
			WDObjet vWD_telephoneClient;
			WDObjet vWD_resultat;
			WDObjet vWD_prepaEnvoi;
			WDObjet vWD_ReqHisto;
			WDObjet vWD_sChaineReq;
			WDObjet vWD_sWrkchaine2;
			WDObjet vWD_ReqHistoCamp;
			WDObjet vWD_texteCamp;
			WDObjet vWD_sResultatTexteCampE;
			WDObjet vWD_sResultatTexteCampA;
			WDObjet vWD_sResultatTexteCampI;
			WDObjet vWD_sResultatTexteCampO;
			WDObjet vWD_resultatTexteCamp;
			WDObjet vWD_bEnvoye;
			WDObjet vWD_telephoneCamp;
			WDObjet vWD_resultatTexteCamp2;
			WDObjet vWD_sIDPaypal;
			WDObjet vWD_sReqErreur;
			WDObjet vWD_sdReqErreur;
			WDObjet vWD_sChaineReqErreur;
			vWD_dDate = new WDDate();
			vWD_dHeure = new WDHeure();
			vWD_smsEchec = new WDEntier();
			vWD_smsRDV = new WDEntier();
			vWD_smsAnniv = new WDEntier();
			vWD_smsNewClient = new WDEntier();
			vWD_smsCamp = new WDEntier();
			vWD_smsCA = new WDEntier();
			vWD_smsAenvoyer = new WDEntier();
			vWD_smsAenvoyerCamp = new WDEntier();
			vWD_nSmsAenvoyerTotal = new WDEntier();
			// Holds the composite key value built from the user and the sent flag, which the first
			// search of fic_sms_unitaire_cs needs; vWD_sWrkchaine2 plays the same role for
			// fic_sms.
			vWD_recupUser = new WDBuffer();
			vWD_typeSms = new WDEntier();
			vWD_messageSms = new WDChaineU();
			vWD_telephoneClient = new WDChaineU();
			vWD_resultat = new WDChaineU();
			vWD_prepaEnvoi = new WDBooleen();
			// ReqHisto receives every history INSERT from the unit loop, including the error rows,
			// while ReqHistoCamp is kept for campaign rows and sdReqErreur for the Payeur_id
			// lookup made after a failed send.
			vWD_ReqHisto = new WDSourceDonnees("ReqHisto");
			vWD_sChaineReq = new WDChaineU();
			vWD_sWrkchaine2 = new WDBuffer();
			vWD_ReqHistoCamp = new WDSourceDonnees("ReqHistoCamp");
			vWD_texteCamp = new WDChaineU();
			vWD_sResultatTexteCampE = new WDChaineU();
			vWD_sResultatTexteCampA = new WDChaineU();
			vWD_sResultatTexteCampI = new WDChaineU();
			vWD_sResultatTexteCampO = new WDChaineU();
			vWD_resultatTexteCamp = new WDChaineU();
			vWD_bEnvoye = new WDBooleen();
			vWD_telephoneCamp = new WDChaineU();
			vWD_resultatTexteCamp2 = new WDChaineU();
			vWD_sIDPaypal = new WDChaineU();
			vWD_sReqErreur = new WDChaineU();
			vWD_sdReqErreur = new WDSourceDonnees("sdReqErreur");
			vWD_sChaineReqErreur = new WDChaineU();
			// The operator | does not short-circuit, so hOuvreConnexion is attempted even when
			// internetConnecte already returned false; either false result takes the first branch.
			if ((WDAPINet.internetConnecte().opEgal(false)
			| WDAPIHF.hOuvreConnexion(WDAPIHF.getConnexion("Albefen_kalanda_info_albefen_01")).opEgal(false))) {
				// On this branch nothing else happens: no SMS is sent, the log array and the
				// last-check date and time stay as they were, and no notification is raised.
				WDAPIDialogue.info("Aucune connexion internet, merci de vous reconnecter");
			}
			else {
				// The date and time are taken once per run, so every history row written during
				// this call carries the same Dateenvoi and Heure even if the loops take minutes.
				vWD_dDate.setValeur(WDAPIDate.dateDuJour());
				vWD_dHeure.setValeur(WDAPIDate.heureSys());
				// Counters for this run: smsRDV, smsNewClient and smsAnniv count successful unit
				// sends of types 1, 3 and 4, smsCA counts type 5, smsCamp counts campaign sends,
				// and smsEchec counts failures from both loops.
				vWD_smsEchec.setValeur(0);
				vWD_smsRDV.setValeur(0);
				vWD_smsAnniv.setValeur(0);
				vWD_smsNewClient.setValeur(0);
				vWD_smsCamp.setValeur(0);
				vWD_smsCA.setValeur(0);
				vWD_smsAenvoyer.setValeur(0);
				vWD_smsAenvoyerCamp.setValeur(0);
				vWD_nSmsAenvoyerTotal.setValeur(0);
				// Recherches dans le fichier 'fic_sms_unitaire_cs' des SMS à envoyer.
				// Tant que des SMS sont à envoyer pour le User en cours
				if (GWDPLSMobile.vWD_wrkSAI_user
						.opDiff("")) {
					// Builds a key on usersm_envoye from the user name and 0, so the search below
					// starts at this user's records whose sent flag is still 0.
					vWD_recupUser.setValeur(WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("fic_sms_unitaire_cs"),
							WDAPIHF.getFichierSansCasseNiAccent("fic_sms_unitaire_cs").getRubriqueSansCasseNiAccent("usersm_envoye"),
							new String[]{GWDPLSMobile.vWD_wrkSAI_user.getString(), new WDEntier(0).getString()}));
					// Positions on the first matching record; if none matches, hTrouve is false at
					// once and the unit loop body never runs.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("fic_sms_unitaire_cs"),
							WDAPIHF.getRubriqueSansCasseNiAccent("usersm_envoye"),vWD_recupUser);
					// Each pass ends with hLitSuivant on the same file, and the loop stops as soon
					// as hTrouve reports no current record.
					while (WDAPIHF.hTrouve().getBoolean()) {
						// Records whose erreursms is not empty are skipped without a send attempt,
						// so a record that failed once stays skipped on later runs until that
						// field is cleared.
						if (WDAPIHF.getFichierSansCasseNiAccent("fic_sms_unitaire_cs").getRubriqueSansCasseNiAccent("erreursms").opEgal("")) {
							// Affichage de l'info d'avancement de l'opération
							GWDPLSMobile.ms_Project.getFEN_Menu().mWD_LIB_infoEnvoi.setValeur("Envoi de SMS en cours");
							// The type, message and phone are copied into locals before smsEnvoie,
							// because the later INSERT builds its values from these copies.
							vWD_typeSms.setValeur(WDAPIHF.getFichierSansCasseNiAccent("fic_sms_unitaire_cs").getRubriqueSansCasseNiAccent("typedesms"));
							vWD_messageSms.setValeur(WDAPIHF.getFichierSansCasseNiAccent("fic_sms_unitaire_cs").getRubriqueSansCasseNiAccent("message_sms"));
							vWD_telephoneClient.setValeur(WDAPIHF.getFichierSansCasseNiAccent("fic_sms_unitaire_cs").getRubriqueSansCasseNiAccent("client_telephone"));
							// Apostrophes are doubled for the SQL literal only, for example
							// l'heure becomes l''heure; the SMS itself is sent from the record
							// field with single apostrophes.
							vWD_resultat.setValeur(WDAPIChaine.remplace(vWD_messageSms,new WDChaineU("'"),new WDChaineU("''")));
							// Initialise tous les paramètres d'un SMS.
							// Permet d'éviter que certains paramètres de l'envoi précédent ne soient réutilisés pour le suivant
							WDAPISMS.smsRaz();
							// Message and Numero are set after smsRaz has cleared the SMS
							// parameters, so each send carries only this record's text and number.
							WDAPISMS.Message.setValeur(WDAPIHF.getFichierSansCasseNiAccent("fic_sms_unitaire_cs").getRubriqueSansCasseNiAccent("message_sms"));
							WDAPISMS.Numero.setValeur(WDAPIHF.getFichierSansCasseNiAccent("fic_sms_unitaire_cs").getRubriqueSansCasseNiAccent("client_telephone"));
							// On vérifie l'envoi du sms
							vWD_prepaEnvoi.setValeur(WDAPISMS.smsEnvoie());
							// The three-way split works like this: sent and type other than 5
							// gives the full history and category path, sent and type 5 gives the
							// CA path, and any send that was not confirmed goes to the failure
							// path.
							if (vWD_prepaEnvoi.opEgal(true)
									& WDAPIHF.getFichierSansCasseNiAccent("fic_sms_unitaire_cs").getRubriqueSansCasseNiAccent("typedesms").opDiff(5)) {
								// Compléments de données pour l'historique des SMS
								WDAPIHF.getFichierSansCasseNiAccent("fic_sms_unitaire_cs").getRubriqueSansCasseNiAccent("envoye").setValeur(1);
								WDAPIHF.getFichierSansCasseNiAccent("fic_sms_unitaire_cs").getRubriqueSansCasseNiAccent("client_nom").setValeur(WDAPIHF.getFichierSansCasseNiAccent("fic_sms_unitaire_cs").getRubriqueSansCasseNiAccent("client_nom"));
								WDAPIHF.getFichierSansCasseNiAccent("fic_sms_unitaire_cs").getRubriqueSansCasseNiAccent("client_prenom").setValeur(WDAPIHF.getFichierSansCasseNiAccent("fic_sms_unitaire_cs").getRubriqueSansCasseNiAccent("client_prenom"));
								WDAPIHF.getFichierSansCasseNiAccent("fic_sms_unitaire_cs").getRubriqueSansCasseNiAccent("client_telephone").setValeur(WDAPIHF.getFichierSansCasseNiAccent("fic_sms_unitaire_cs").getRubriqueSansCasseNiAccent("client_telephone"));
								// Clearing erreursms before hModifie leaves the record in the
								// state the loop treats as clean, with envoye set to 1.
								WDAPIHF.getFichierSansCasseNiAccent("fic_sms_unitaire_cs").getRubriqueSansCasseNiAccent("erreursms").setValeur("");
								WDAPIHF.getFichierSansCasseNiAccent("fic_sms_unitaire_cs").getRubriqueSansCasseNiAccent("message_sms").setValeur(WDAPIHF.getFichierSansCasseNiAccent("fic_sms_unitaire_cs").getRubriqueSansCasseNiAccent("message_sms"));
								WDAPIHF.getFichierSansCasseNiAccent("fic_sms_unitaire_cs").getRubriqueSansCasseNiAccent("nombreenvoi").setValeur(WDAPIHF.getFichierSansCasseNiAccent("fic_sms_unitaire_cs").getRubriqueSansCasseNiAccent("nombreenvoi"));
								// Alimentation des historiques d'envois
								WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("fic_sms_unitaire_cs"));
								// Table FICSMS_unitaire_histo_envois_CS
								// Type envoi
								// Date d'envoi
								// Heure d'envoi
								// Message rédigé
								// Résultat de l'envoi
								// Téléphone client
								vWD_sChaineReq.setValeur(new WDChaineU("INSERT INTO FICSMS_UNITAIRE_HISTO_ENVOIS_CS(Type_envoi,Dateenvoi,Heure,message2,résultatenvoitext,téléphoneclient,Usersmartphone) VALUES('")
									.opPlus(vWD_typeSms)
									.opPlus("','")
									.opPlus(vWD_dDate)
									.opPlus("','")
									.opPlus(vWD_dHeure)
									.opPlus("','")
									.opPlus(vWD_resultat)
									.opPlus("','Envoyé','")
									.opPlus(WDAPIChaine.remplace(vWD_telephoneClient,new WDChaineU("'"),new WDChaineU("''")))
									.opPlus("','")
									.opPlus(WDAPIChaine.remplace(GWDPLSMobile.vWD_wrkSAI_user,new WDChaineU("'"),new WDChaineU("''")))
									.opPlus("')")
								);
								// A failed history INSERT shows a dialog but does not stop the
								// loop, and the counters below are still incremented for this
								// send.
								if (!WDAPIHF.hExecuteRequeteSQL(vWD_ReqHisto,vWD_sChaineReq.getString()).getBoolean()) {
									// On affiche l'erreur
									WDAPIDialogue.erreur(WDAPIHF.hErreurInfo().getString());
								}
								// smsAenvoyer counts every successful unit send of a type other
								// than 5; a type such as 2 adds to this total without any category
								// counter.
								vWD_smsAenvoyer.setValeur(vWD_smsAenvoyer.opPlus(1));
								// Category by type: 1 adds to smsRDV, 3 to smsNewClient and 4 to
								// smsAnniv, and any other type adds only to the total.
								if (WDAPIHF.getFichierSansCasseNiAccent("fic_sms_unitaire_cs").getRubriqueSansCasseNiAccent("typedesms").opEgal(1)) {
									vWD_smsRDV.setValeur(vWD_smsRDV.opPlus(1));
								}
								else {
									if (WDAPIHF.getFichierSansCasseNiAccent("fic_sms_unitaire_cs").getRubriqueSansCasseNiAccent("typedesms").opEgal(3)) {
										vWD_smsNewClient.setValeur(vWD_smsNewClient.opPlus(1));
									}
									else {
										if (WDAPIHF.getFichierSansCasseNiAccent("fic_sms_unitaire_cs").getRubriqueSansCasseNiAccent("typedesms").opEgal(4)) {
											vWD_smsAnniv.setValeur(vWD_smsAnniv.opPlus(1));
										}
									}
								}
							}
							else {
								// Here the send succeeded and the type is 5, so the record gets
								// only envoye and erreursms updated before hModifie, without the
								// other field writes of the first branch.
								if (vWD_prepaEnvoi.opEgal(true)
											& WDAPIHF.getFichierSansCasseNiAccent("fic_sms_unitaire_cs").getRubriqueSansCasseNiAccent("typedesms").opEgal(5)) {
									// Il s'agit d'un sms CA
									// On prépare tout de même l'historique
									WDAPIHF.getFichierSansCasseNiAccent("fic_sms_unitaire_cs").getRubriqueSansCasseNiAccent("envoye").setValeur(1);
									// erreursms is emptied here as well, so a type 5 record that
									// was sent is left with the same clean error field as other
									// sent records.
									WDAPIHF.getFichierSansCasseNiAccent("fic_sms_unitaire_cs").getRubriqueSansCasseNiAccent("erreursms").setValeur("");
									WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("fic_sms_unitaire_cs"));
									// Table FICSMS_unitaire_histo_envois_CS
									// Type envoi
									// Date d'envoi
									// Heure d'envoi
									// Message rédigé
									// Résultat de l'envoi
									// Téléphone client
									vWD_sChaineReq.setValeur(new WDChaineU("INSERT INTO FICSMS_UNITAIRE_HISTO_ENVOIS_CS(Type_envoi,Dateenvoi,Heure,message2,résultatenvoitext,téléphoneclient,Usersmartphone) VALUES('")
										.opPlus(vWD_typeSms)
										.opPlus("','")
										.opPlus(vWD_dDate)
										.opPlus("','")
										.opPlus(vWD_dHeure)
										.opPlus("','")
										.opPlus(vWD_resultat)
										.opPlus("','Envoyé','")
										.opPlus(WDAPIChaine.remplace(vWD_telephoneClient,new WDChaineU("'"),new WDChaineU("''")))
										.opPlus("','")
										.opPlus(WDAPIChaine.remplace(GWDPLSMobile.vWD_wrkSAI_user,new WDChaineU("'"),new WDChaineU("''")))
										.opPlus("')")
									);
									if (!WDAPIHF.hExecuteRequeteSQL(vWD_ReqHisto,vWD_sChaineReq.getString()).getBoolean()) {
										// On affiche l'erreur
										WDAPIDialogue.erreur(WDAPIHF.hErreurInfo().getString());
									}
									// A CA send counts in both smsAenvoyer and smsCA, so it
									// appears in the total and in its own log line.
									vWD_smsAenvoyer.setValeur(vWD_smsAenvoyer.opPlus(1));
									vWD_smsCA.setValeur(vWD_smsCA.opPlus(1));
								}
								else {
									// L'envoi est en échec, on récupère le message d'erreur pour affichage
									WDAPIHF.getFichierSansCasseNiAccent("fic_sms_unitaire_cs").getRubriqueSansCasseNiAccent("envoye").setValeur(0);
									WDAPIHF.getFichierSansCasseNiAccent("fic_sms_unitaire_cs").getRubriqueSansCasseNiAccent("client_nom").setValeur(WDAPIHF.getFichierSansCasseNiAccent("fic_sms_unitaire_cs").getRubriqueSansCasseNiAccent("client_nom"));
									WDAPIHF.getFichierSansCasseNiAccent("fic_sms_unitaire_cs").getRubriqueSansCasseNiAccent("client_prenom").setValeur(WDAPIHF.getFichierSansCasseNiAccent("fic_sms_unitaire_cs").getRubriqueSansCasseNiAccent("client_prenom"));
									WDAPIHF.getFichierSansCasseNiAccent("fic_sms_unitaire_cs").getRubriqueSansCasseNiAccent("client_telephone").setValeur(WDAPIHF.getFichierSansCasseNiAccent("fic_sms_unitaire_cs").getRubriqueSansCasseNiAccent("client_telephone"));
									WDAPIHF.getFichierSansCasseNiAccent("fic_sms_unitaire_cs").getRubriqueSansCasseNiAccent("date_dernier_envoi").setValeur(WDAPIHF.getFichierSansCasseNiAccent("fic_sms_unitaire_cs").getRubriqueSansCasseNiAccent("date_dernier_envoi"));
									WDAPIHF.getFichierSansCasseNiAccent("fic_sms_unitaire_cs").getRubriqueSansCasseNiAccent("message_sms").setValeur(WDAPIHF.getFichierSansCasseNiAccent("fic_sms_unitaire_cs").getRubriqueSansCasseNiAccent("message_sms"));
									WDAPIHF.getFichierSansCasseNiAccent("fic_sms_unitaire_cs").getRubriqueSansCasseNiAccent("nombreenvoi").setValeur(WDAPIHF.getFichierSansCasseNiAccent("fic_sms_unitaire_cs").getRubriqueSansCasseNiAccent("nombreenvoi"));
									// Storing the runtime error text marks the record as failed;
									// the erreursms test at the top of the loop then skips it on
									// every later run.
									WDAPIHF.getFichierSansCasseNiAccent("fic_sms_unitaire_cs").getRubriqueSansCasseNiAccent("erreursms").setValeur(WDAPIVM.erreurInfo(1));
									WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("fic_sms_unitaire_cs"));
									// smsEchec is shared with the campaign loop, and the final log
									// line reports it as the number of failures for the whole run.
									vWD_smsEchec.setValeur(vWD_smsEchec.opPlus(1));

									// Suivi des erreurs pour l'assistance
									// On récupère le paypal id dans la table FICSuivicontroleutilisateurIPN_CS
									vWD_sIDPaypal.setValeur("");
									// The %USER% placeholder is replaced on the next line with the
									// user name, its apostrophes doubled so the name stays inside
									// the quoted literal.
									vWD_sReqErreur.setValeur("SELECT Payeur_id FROM FICSuivicontroleutilisateurIPN_CS WHERE Mobileuser='%USER%'");
									vWD_sReqErreur.setValeur(WDAPIChaine.remplace(vWD_sReqErreur,new WDChaineU("%USER%"),WDAPIChaine.remplace(GWDPLSMobile.vWD_wrkSAI_user,new WDChaineU("'"),new WDChaineU("''"))));
									// If this query fails, a dialog shows the error and sIDPaypal
									// keeps the empty value set just above, which the error record
									// then stores.
									if (!WDAPIHF.hExecuteRequeteSQL(vWD_sdReqErreur,vWD_sReqErreur.getString()).getBoolean()) {
										// On affiche l'erreur
										WDAPIDialogue.erreur(WDAPIHF.hErreurInfo().getString());
									}
									else {
										// Only the first row is read, so if several rows match the
										// user, the first Payeur_id returned is the one kept.
										WDAPIHF.hLitPremier(vWD_sdReqErreur);
										if (WDAPIHF.hTrouve().getBoolean()) {
											vWD_sIDPaypal.setValeur(vWD_sdReqErreur.get("Payeur_id"));
										}
									}
									// On prépare les données pour l'envoi dans 'fic_suivi_erreurs_CS'
									WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("parametres_cs"),
										WDAPIHF.getRubriqueSansCasseNiAccent("usersmartphone"),GWDPLSMobile.vWD_wrkSAI_user);
										// The support error record is written only when a
										// parametres_cs record exists for this user; without one,
										// no error record is added and the send is still counted
										// as a failure.
										if (WDAPIHF.hTrouve().getBoolean()) {
											WDAPIHF.getFichierSansCasseNiAccent("fic_suivi_erreurs_cs").getRubriqueSansCasseNiAccent("client")
																			.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parametres_cs").getRubriqueSansCasseNiAccent("societe"));
											WDAPIHF.getFichierSansCasseNiAccent("fic_suivi_erreurs_cs").getRubriqueSansCasseNiAccent("telephone")
																			.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parametres_cs").getRubriqueSansCasseNiAccent("telephone"));
											WDAPIHF.getFichierSansCasseNiAccent("fic_suivi_erreurs_cs").getRubriqueSansCasseNiAccent("codedebridage")
																			.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parametres_cs").getRubriqueSansCasseNiAccent("codeutilisateur"));
											// The id_paypal field takes the value found above, or
											// an empty string when the lookup failed or found no
											// row.
											WDAPIHF.getFichierSansCasseNiAccent("fic_suivi_erreurs_cs").getRubriqueSansCasseNiAccent("id_paypal").setValeur(vWD_sIDPaypal);
											WDAPIHF.getFichierSansCasseNiAccent("fic_suivi_erreurs_cs").getRubriqueSansCasseNiAccent("date").setValeur(WDAPIDate.dateSys());
											WDAPIHF.getFichierSansCasseNiAccent("fic_suivi_erreurs_cs").getRubriqueSansCasseNiAccent("heure").setValeur(WDAPIDate.heureSys());
											WDAPIHF.getFichierSansCasseNiAccent("fic_suivi_erreurs_cs").getRubriqueSansCasseNiAccent("version")
																			.setValeur(WDAPIExe.exeInfo("VERSION"));
											WDAPIHF.getFichierSansCasseNiAccent("fic_suivi_erreurs_cs").getRubriqueSansCasseNiAccent("version2").setValeur(WDAPIExe.exeInfo("VERSION"));
											// detail_erreur joins two pieces of the current
											// runtime error information read with erreurInfo.
											WDAPIHF.getFichierSansCasseNiAccent("fic_suivi_erreurs_cs").getRubriqueSansCasseNiAccent("detail_erreur").setValeur(WDAPIVM.erreurInfo(1).opPlus(WDAPIVM.erreurInfo(19)));
											WDAPIHF.getFichierSansCasseNiAccent("fic_suivi_erreurs_cs").getRubriqueSansCasseNiAccent("type_erreur").setValeur("Erreur ou exception depuis l'application Android");
											// Envoi des données alimentées
											WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("fic_suivi_erreurs_cs"));
										}

									// Compléments de données pour l'historique des SMS
									// Table FICSMS_unitaire_histo_envois_CS
									// Type envoi
									// Date d'envoi
									// Heure d'envoi
									// Message rédigé
									// Résultat de l'envoi
									// Téléphone client
									vWD_sChaineReqErreur.setValeur(new WDChaineU("INSERT INTO FICSMS_UNITAIRE_HISTO_ENVOIS_CS(Type_envoi,Dateenvoi,Heure,message2,résultatenvoitext,téléphoneclient,Usersmartphone) VALUES('")
										.opPlus(vWD_typeSms)
										.opPlus("','")
										.opPlus(vWD_dDate)
										.opPlus("','")
										.opPlus(vWD_dHeure)
										.opPlus("','")
										.opPlus(vWD_resultat)
										.opPlus("','Erreur','")
										.opPlus(WDAPIChaine.remplace(vWD_telephoneClient,new WDChaineU("'"),new WDChaineU("''")))
										.opPlus("','")
										.opPlus(WDAPIChaine.remplace(GWDPLSMobile.vWD_wrkSAI_user,new WDChaineU("'"),new WDChaineU("''")))
										.opPlus("')")
									);
									// The failure history row uses the same columns as a
									// successful one, with 'Erreur' written in the result column
									// instead of 'Envoyé'.
									if (!WDAPIHF.hExecuteRequeteSQL(vWD_ReqHisto,vWD_sChaineReqErreur.getString()).getBoolean()) {
										// On affiche l'erreur
										WDAPIDialogue.erreur(WDAPIHF.hErreurInfo().getString());
									}
								}
							}
						}
						// Laisse la main au système entre deux envois
						WDAPIVM.multitache(50);
						// Lecture du sms suivant
						WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("fic_sms_unitaire_cs"));
					}
					// Cas du traitement global des envois : supprime la ligne d'info de l'affichage
					GWDPLSMobile.ms_Project.getFEN_Menu().mWD_LIB_infoEnvoi.setValeur("");
					// Boucle sur les SMS de campagne
					// Recherche dans le fichier 'fic_sms' des SMS à envoyer et envoi tant que des SMS sont à envoyer
					vWD_sWrkchaine2.setValeur(WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("fic_sms"),
							WDAPIHF.getFichierSansCasseNiAccent("fic_sms").getRubriqueSansCasseNiAccent("usersm_envoye"),
							new String[]{GWDPLSMobile.vWD_wrkSAI_user.getString(), new WDEntier(0).getString()}));
					// The campaign loop starts from the same user and sent-flag key as the unit
					// loop, but on fic_sms, and it runs even when the unit loop found nothing.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("fic_sms"),
							WDAPIHF.getRubriqueSansCasseNiAccent("usersm_envoye"),vWD_sWrkchaine2);
					// Like the unit loop, it yields with multitache and moves on with hLitSuivant
					// after each record, including skipped ones.
					while (WDAPIHF.hTrouve().getBoolean()) {
						// Records already marked with an error are skipped without a send attempt,
						// exactly as in the unit loop.
						if (WDAPIHF.getFichierSansCasseNiAccent("fic_sms").getRubriqueSansCasseNiAccent("erreursms").opEgal("")) {
							// Affichage de l'info d'avancement de l'opération
							GWDPLSMobile.ms_Project.getFEN_Menu().mWD_LIB_infoEnvoi.setValeur("Envoi de SMS en cours");
							// Initialise tous les paramètres d'un SMS.
							// Permet d'éviter que certains paramètres de l'envoi précédent ne soient réutilisés pour le suivant
							WDAPISMS.smsRaz();
							// Suppression des accents circonflexes du texte
							vWD_texteCamp.setValeur(WDAPIHF.getFichierSansCasseNiAccent("fic_sms").getRubriqueSansCasseNiAccent("message_sms"));
							// Circumflex vowels are replaced one after another, ê, then â, î and
							// ô, for example fête à côté becomes fete à cote; other accented
							// letters and the capital forms are left as they are.
							vWD_sResultatTexteCampE.setValeur(WDAPIChaine.remplace(vWD_texteCamp,new WDChaineU("ê"),new WDChaineU("e")));
							vWD_sResultatTexteCampA.setValeur(WDAPIChaine.remplace(vWD_sResultatTexteCampE,new WDChaineU("â"),new WDChaineU("a")));
							vWD_sResultatTexteCampI.setValeur(WDAPIChaine.remplace(vWD_sResultatTexteCampA,new WDChaineU("î"),new WDChaineU("i")));
							vWD_sResultatTexteCampO.setValeur(WDAPIChaine.remplace(vWD_sResultatTexteCampI,new WDChaineU("ô"),new WDChaineU("o")));
							// The final stripped text is used both as the SMS body and, on
							// success, as the new value of message_sms.
							vWD_resultatTexteCamp.setValeur(vWD_sResultatTexteCampO);
							// The campaign SMS sends the stripped text, unlike the unit loop,
							// which sends the record's message field unchanged.
							WDAPISMS.Message.setValeur(vWD_resultatTexteCamp);
							WDAPISMS.Numero.setValeur(WDAPIHF.getFichierSansCasseNiAccent("fic_sms").getRubriqueSansCasseNiAccent("client_telephone"));
							// On vérifie l'envoi du sms
							vWD_bEnvoye.setValeur(WDAPISMS.smsEnvoie());
							// The campaign path has no type split; any send that was not confirmed
							// goes to the failure branch.
							if (vWD_bEnvoye.opEgal(true)) {
								// On coche le sms comme envoyé
								WDAPIHF.getFichierSansCasseNiAccent("fic_sms").getRubriqueSansCasseNiAccent("envoye").setValeur(1);
								WDAPIHF.getFichierSansCasseNiAccent("fic_sms").getRubriqueSansCasseNiAccent("client_nom").setValeur(WDAPIHF.getFichierSansCasseNiAccent("fic_sms").getRubriqueSansCasseNiAccent("client_nom"));
								WDAPIHF.getFichierSansCasseNiAccent("fic_sms").getRubriqueSansCasseNiAccent("client_prenom").setValeur(WDAPIHF.getFichierSansCasseNiAccent("fic_sms").getRubriqueSansCasseNiAccent("client_prenom"));
								WDAPIHF.getFichierSansCasseNiAccent("fic_sms").getRubriqueSansCasseNiAccent("client_telephone").setValeur(WDAPIHF.getFichierSansCasseNiAccent("fic_sms").getRubriqueSansCasseNiAccent("client_telephone"));
								WDAPIHF.getFichierSansCasseNiAccent("fic_sms").getRubriqueSansCasseNiAccent("date_dernier_envoi").setValeur(WDAPIHF.getFichierSansCasseNiAccent("fic_sms").getRubriqueSansCasseNiAccent("date_dernier_envoi"));
								WDAPIHF.getFichierSansCasseNiAccent("fic_sms").getRubriqueSansCasseNiAccent("erreursms").setValeur("");
								// On success the stored message is replaced with the stripped text
								// that was actually sent.
								WDAPIHF.getFichierSansCasseNiAccent("fic_sms").getRubriqueSansCasseNiAccent("message_sms").setValeur(vWD_resultatTexteCamp);
								WDAPIHF.getFichierSansCasseNiAccent("fic_sms").getRubriqueSansCasseNiAccent("nombreenvoi").setValeur(WDAPIHF.getFichierSansCasseNiAccent("fic_sms").getRubriqueSansCasseNiAccent("nombreenvoi"));
								// on incrémente le nombre de sms 'CAMPAGNES' envoyés
								WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("fic_sms"));
								// A campaign send adds to both smsAenvoyerCamp, which feeds the
								// total, and smsCamp, which feeds the campaign log line.
								vWD_smsAenvoyerCamp.setValeur(vWD_smsAenvoyerCamp.opPlus(1));
								vWD_smsCamp.setValeur(vWD_smsCamp.opPlus(1));
								// Alimentation des historiques d'envois
								// Table FICSMS_unitaire_histo_envois_CS
								// Type envoi
								// Date d'envoi
								// Heure d'envoi
								// Message rédigé
								// Résultat de l'envoi
								// Téléphone client
								vWD_telephoneCamp.setValeur(WDAPIHF.getFichierSansCasseNiAccent("fic_sms").getRubriqueSansCasseNiAccent("client_telephone"));
								// The apostrophes of the stripped text are doubled only for the
								// SQL literal; the stored record keeps the single apostrophes.
								vWD_resultatTexteCamp2.setValeur(WDAPIChaine.remplace(vWD_resultatTexteCamp,new WDChaineU("'"),new WDChaineU("''")));
								// Campaign history rows always carry the literal type 6 instead of
								// a value read from the record.
								vWD_sChaineReq.setValeur(new WDChaineU("INSERT INTO FICSMS_UNITAIRE_HISTO_ENVOIS_CS(Type_envoi,Dateenvoi,Heure,message2,résultatenvoitext,téléphoneclient,Usersmartphone) VALUES('6','")
									.opPlus(vWD_dDate)
									.opPlus("','")
									.opPlus(vWD_dHeure)
									.opPlus("','")
									.opPlus(vWD_resultatTexteCamp2)
									.opPlus("','Envoyé','")
									.opPlus(WDAPIChaine.remplace(vWD_telephoneCamp,new WDChaineU("'"),new WDChaineU("''")))
									.opPlus("','")
									.opPlus(WDAPIChaine.remplace(GWDPLSMobile.vWD_wrkSAI_user,new WDChaineU("'"),new WDChaineU("''")))
									.opPlus("')")
								);
								// A failed INSERT only shows a dialog; the record has already been
								// saved as sent and counted.
								if (!WDAPIHF.hExecuteRequeteSQL(vWD_ReqHistoCamp,vWD_sChaineReq.getString()).getBoolean()) {
									// On affiche l'erreur
									WDAPIDialogue.erreur(WDAPIHF.hErreurInfo().getString());
								}
							}
							else {
								// On marque le sms comme non envoyé
								WDAPIHF.getFichierSansCasseNiAccent("fic_sms").getRubriqueSansCasseNiAccent("envoye").setValeur(0);
								WDAPIHF.getFichierSansCasseNiAccent("fic_sms").getRubriqueSansCasseNiAccent("client_nom").setValeur(WDAPIHF.getFichierSansCasseNiAccent("fic_sms").getRubriqueSansCasseNiAccent("client_nom"));
								WDAPIHF.getFichierSansCasseNiAccent("fic_sms").getRubriqueSansCasseNiAccent("client_prenom").setValeur(WDAPIHF.getFichierSansCasseNiAccent("fic_sms").getRubriqueSansCasseNiAccent("client_prenom"));
								WDAPIHF.getFichierSansCasseNiAccent("fic_sms").getRubriqueSansCasseNiAccent("client_telephone").setValeur(WDAPIHF.getFichierSansCasseNiAccent("fic_sms").getRubriqueSansCasseNiAccent("client_telephone"));
								WDAPIHF.getFichierSansCasseNiAccent("fic_sms").getRubriqueSansCasseNiAccent("date_dernier_envoi").setValeur(WDAPIHF.getFichierSansCasseNiAccent("fic_sms").getRubriqueSansCasseNiAccent("date_dernier_envoi"));
								WDAPIHF.getFichierSansCasseNiAccent("fic_sms").getRubriqueSansCasseNiAccent("message_sms").setValeur(WDAPIHF.getFichierSansCasseNiAccent("fic_sms").getRubriqueSansCasseNiAccent("message_sms"));
								WDAPIHF.getFichierSansCasseNiAccent("fic_sms").getRubriqueSansCasseNiAccent("nombreenvoi").setValeur(WDAPIHF.getFichierSansCasseNiAccent("fic_sms").getRubriqueSansCasseNiAccent("nombreenvoi"));
								// L'envoi est en échec, on récupère le message d'erreur pour affichage
								WDAPIHF.getFichierSansCasseNiAccent("fic_sms").getRubriqueSansCasseNiAccent("erreursms").setValeur(WDAPIVM.erreurInfo(1));
								// The failed campaign record is saved with envoye at 0 and
								// erreursms filled, so the next run skips it.
								WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("fic_sms"));
								// Failures from this loop add to the same smsEchec counter as unit
								// failures.
								vWD_smsEchec.setValeur(vWD_smsEchec.opPlus(1));

								// Suivi des erreurs pour l'assistance
								// On récupère le paypal id dans la table FICSuivicontroleutilisateurIPN_CS
								vWD_sIDPaypal.setValeur("");
								// The support error path for campaigns runs the same Payeur_id
								// lookup and parametres_cs search as for unit SMS, but writes no
								// failure history row afterwards.
								vWD_sReqErreur.setValeur("SELECT Payeur_id FROM FICSuivicontroleutilisateurIPN_CS WHERE Mobileuser='%USER%'");
								vWD_sReqErreur.setValeur(WDAPIChaine.remplace(vWD_sReqErreur,new WDChaineU("%USER%"),WDAPIChaine.remplace(GWDPLSMobile.vWD_wrkSAI_user,new WDChaineU("'"),new WDChaineU("''"))));
								if (!WDAPIHF.hExecuteRequeteSQL(vWD_sdReqErreur,vWD_sReqErreur.getString()).getBoolean()) {
									// On affiche l'erreur
									WDAPIDialogue.erreur(WDAPIHF.hErreurInfo().getString());
								}
								else {
									WDAPIHF.hLitPremier(vWD_sdReqErreur);
									if (WDAPIHF.hTrouve().getBoolean()) {
										vWD_sIDPaypal.setValeur(vWD_sdReqErreur.get("Payeur_id"));
									}
								}
								// On prépare les données pour l'envoi dans 'fic_suivi_erreurs_CS'
								WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("parametres_cs"),
									WDAPIHF.getRubriqueSansCasseNiAccent("usersmartphone"),GWDPLSMobile.vWD_wrkSAI_user);
									// As for unit SMS, the error record is added only when
									// parametres_cs has a record for the current user.
									if (WDAPIHF.hTrouve().getBoolean()) {
										WDAPIHF.getFichierSansCasseNiAccent("fic_suivi_erreurs_cs").getRubriqueSansCasseNiAccent("client")
																		.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parametres_cs").getRubriqueSansCasseNiAccent("societe"));
										WDAPIHF.getFichierSansCasseNiAccent("fic_suivi_erreurs_cs").getRubriqueSansCasseNiAccent("telephone")
																		.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parametres_cs").getRubriqueSansCasseNiAccent("telephone"));
										WDAPIHF.getFichierSansCasseNiAccent("fic_suivi_erreurs_cs").getRubriqueSansCasseNiAccent("codedebridage")
																		.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parametres_cs").getRubriqueSansCasseNiAccent("codeutilisateur"));
										WDAPIHF.getFichierSansCasseNiAccent("fic_suivi_erreurs_cs").getRubriqueSansCasseNiAccent("id_paypal").setValeur(vWD_sIDPaypal);
										WDAPIHF.getFichierSansCasseNiAccent("fic_suivi_erreurs_cs").getRubriqueSansCasseNiAccent("date").setValeur(WDAPIDate.dateSys());
										WDAPIHF.getFichierSansCasseNiAccent("fic_suivi_erreurs_cs").getRubriqueSansCasseNiAccent("heure").setValeur(WDAPIDate.heureSys());
										WDAPIHF.getFichierSansCasseNiAccent("fic_suivi_erreurs_cs").getRubriqueSansCasseNiAccent("version")
																		.setValeur(WDAPIExe.exeInfo("VERSION"));
										WDAPIHF.getFichierSansCasseNiAccent("fic_suivi_erreurs_cs").getRubriqueSansCasseNiAccent("version2").setValeur(WDAPIExe.exeInfo("VERSION"));
										WDAPIHF.getFichierSansCasseNiAccent("fic_suivi_erreurs_cs").getRubriqueSansCasseNiAccent("detail_erreur").setValeur(WDAPIVM.erreurInfo(1).opPlus(WDAPIVM.erreurInfo(19)));
										WDAPIHF.getFichierSansCasseNiAccent("fic_suivi_erreurs_cs").getRubriqueSansCasseNiAccent("type_erreur").setValeur("Erreur ou exception depuis l'application Android");
										// Envoi des données alimentées
										WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("fic_suivi_erreurs_cs"));
									}
							}
						}
						// Laisse la main au système entre deux envois
						WDAPIVM.multitache(50);
						// Lecture du sms suivant
						WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("fic_sms"));
					}
					// Cas du traitement global des envois : supprime la ligne d'info de l'affichage
					GWDPLSMobile.ms_Project.getFEN_Menu().mWD_LIB_infoEnvoi.setValeur("");
				}
				// The total counts only successful sends, for example 3 unit sends and 2 campaign
				// sends give 5; failures are reported apart through smsEchec.
				vWD_nSmsAenvoyerTotal.setValeur(vWD_smsAenvoyer.opPlus(vWD_smsAenvoyerCamp));
				// This summary line is added on every call that passes the connection check, even
				// when the user is empty and both loops were skipped, in which case it reports 0
				// sends and 0 failures.
				WDAPITableau.tableauAjoute(GWDPLSMobile.vWD_tabLog, new WDChaineU("Date : ").opPlus(vWD_dDate).opPlus(" - heure :  ").opPlus(WDAPIDate.heureVersChaine(WDAPIDate.heureSys(),"HH:MM:SS")).opPlus(" -  ").opPlus("Accès à la table d'envoi des SMS unitaires : ").opPlus("\r\n").opPlus(vWD_nSmsAenvoyerTotal).opPlus(" envois, ").opPlus(vWD_smsEchec).opPlus(" échecs."));
				// The global date and time of the last SMS check are updated only after a call
				// that passed the connection check.
				GWDPLSMobile.vWD_gdDerniereVerifSMSdate.setValeur(WDAPIDate.dateSys());
				GWDPLSMobile.vWD_ghDerniereVerifSMSheure.setValeur(WDAPIDate.heureSys());
				// si envoyés
				if (vWD_smsRDV.opDiff(0)) {
					// Each category line is added only when its counter is non-zero, so a run with
					// only campaign sends logs the summary and the campaign line alone.
					WDAPITableau.tableauAjoute(GWDPLSMobile.vWD_tabLog, new WDChaineU("- ").opPlus(vWD_smsRDV).opPlus(" Confirmation de RDV"));
				}
				if (vWD_smsAnniv.opDiff(0)) {
					WDAPITableau.tableauAjoute(GWDPLSMobile.vWD_tabLog, new WDChaineU("- ").opPlus(vWD_smsAnniv).opPlus(" Anniversaire"));
				}
				if (vWD_smsNewClient.opDiff(0)) {
					WDAPITableau.tableauAjoute(GWDPLSMobile.vWD_tabLog, new WDChaineU("- ").opPlus(vWD_smsNewClient).opPlus(" Nouveau client"));
				}
				if (vWD_smsCamp.opDiff(0)) {
					WDAPITableau.tableauAjoute(GWDPLSMobile.vWD_tabLog, new WDChaineU("- ").opPlus(vWD_smsCamp).opPlus(" Campagne SMS"));
				}
				if (vWD_smsCA.opDiff(0)) {
					WDAPITableau.tableauAjoute(GWDPLSMobile.vWD_tabLog, new WDChaineU("- ").opPlus(vWD_smsCA).opPlus(" Sms CA"));
				}
				// No notification is raised when nothing was sent, even if some sends failed.
				if (vWD_nSmsAenvoyerTotal.opSup(0)) {
					// On notifie le user du nombre de sms envoyés
					WDObjet vWD_notif = new WDInstance(new WDNotification());
					vWD_notif.setProp(EWDPropriete.PROP_TITRE,"LS Mobile");
					// The message wording depends on the count, 1 SMS envoyé for one and SMS
					// envoyés for two or more.
					if (vWD_nSmsAenvoyerTotal.opEgal(1)) {
						vWD_notif.setProp(EWDPropriete.PROP_MESSAGE,vWD_nSmsAenvoyerTotal.opPlus(" SMS envoyé."));
					}
					else {
						vWD_notif.setProp(EWDPropriete.PROP_MESSAGE,vWD_nSmsAenvoyerTotal.opPlus(" SMS envoyés."));
					}
					// Tapping the notification runs the procedure lancerHistoSMS, which opens the
					// SMS history window.
					vWD_notif.setProp(EWDPropriete.PROP_ACTIONCLIC, new WDChaineU("lancerHistoSMS"));
					WDAPINotification.notifAjoute(vWD_notif);
				}
				// On met à jour la fenêtre des historiques d'envois si elle est ouverte
				if (WDAPIFenetre.fenEtat(GWDPLSMobile.ms_Project.mWD_FEN_SMS_LSCoiffure).opEgal(0)) {
					// When fenEtat of the history window returns 0, its ChargeTable and ChargeInfo
					// procedures are run through executeTraitement with the argument 10,
					// ChargeTable first.
					WDAPIVM.executeTraitement(new WDChaineU("FEN_SMS_LSCoiffure.ChargeTable"), 10);
					WDAPIVM.executeTraitement(new WDChaineU("FEN_SMS_LSCoiffure.ChargeInfo"), 10);
				}
			}
		}
		finally {
			// Fin de la procédure globale compilée
			finExecProcGlobale();
		}
	}
	
	/**
	 * Traduction de la procédure globale "evaluation".
	 */
	static public void fWD_evaluation() {
		// Initialisation de la procédure globale compilée
		initExecProcGlobale("evaluation");
		// Interception des erreurs non fatales
		WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(1, "COL_ProcéduresGlobales.EnCasErreur");
		// Non-fatal errors are routed to EnCasErreur by the handler set up above, and a
		// WDException reaching the catch below calls the same procedure.
		try {
			WDObjet vWD_dDate;
			WDObjet vWD_nIdclient;
			WDObjet vWD_sdReqIdClient;
			WDObjet vWD_nIdIntervention;
			WDObjet vWD_dDateIntervention;
			WDObjet vWD_dDateEvaluation;
			WDObjet vWD_nDiffDateEval;
			WDObjet vWD_nDiffDateInter;
			WDObjet vWD_nDiffDateInterMois;
			WDObjet vWD_nDiffDateInterAnnee;
			WDObjet vWD_bTestDerniereEval;
			WDObjet vWD_tabIntervention;
			WDObjet vWD_nNbLigneTab;
			vWD_dDate = new WDDate();
			vWD_nIdclient = new WDEntier();
			vWD_sdReqIdClient = new WDSourceDonnees();
			vWD_nIdIntervention = new WDEntier();
			vWD_dDateIntervention = new WDDate();
			vWD_dDateEvaluation = new WDDate();
			vWD_nDiffDateEval = new WDEntier();
			vWD_nDiffDateInter = new WDEntier();
			vWD_nDiffDateInterMois = new WDEntier();
			vWD_nDiffDateInterAnnee = new WDEntier();
			vWD_bTestDerniereEval = new WDBooleen();
			// One-dimensional array that starts empty and collects the IDs of interventions that
			// are candidates for evaluation.
			vWD_tabIntervention = new WDTableauSimple(1, new int[]{0}, 0, 16);
			vWD_nNbLigneTab = new WDEntier();
			// Only today's date is used; every difference below compares its day, month and year
			// fields with those of the stored dates.
			vWD_dDate.setValeur(WDAPIDate.dateDuJour());
			((WDSourceDonnees) vWD_sdReqIdClient).setNomSource("sdReqIdClient");
			// Once this flag becomes true, no more IDs are added to the array and the evaluation
			// window is not opened, whatever rows come after.
			vWD_bTestDerniereEval.setValeur(false);
			// The password is given to ficclient before the SQL query that reads FICCLIENT.
			WDAPIHF.hPasse(WDAPIHF.getFichierSansCasseNiAccent("ficclient"), "FICCLIENT_PASSWORD");
			// Si la requête sur la table des clients a bien été exécuté
			if (!WDAPIHF.hExecuteRequeteSQL(vWD_sdReqIdClient, new WDChaineU("SELECT idficclient FROM FICCLIENT,FICSuivicontroleutilisateurIPN_CS WHERE FICCLIENT.idpaypal = FICSuivicontroleutilisateurIPN_CS.Payeur_id and mobileuser='")
				.opPlus(WDAPIChaine.remplace(WDAPIChaine.sansEspace(GWDPLSMobile.vWD_wrkSAI_user),new WDChaineU("'"),new WDChaineU("''")))
				.opPlus("' ").getString()).getBoolean()) {
				// On affiche l'erreur
				WDAPIDialogue.erreur(WDAPIHF.hErreurInfo().getString());
			}
			else {
				// If the query found no client, vWD_nIdclient keeps its initial value and the
				// global client ID is left unchanged.
				WDAPIHF.hLitPremier(vWD_sdReqIdClient);
				// Si on trouve le client
				if (WDAPIHF.hTrouve().getBoolean()) {
					// The client ID found here is both the key for the intervention search and the
					// value copied into the global vWD_gnIdClient.
					vWD_nIdclient.setValeur(vWD_sdReqIdClient.get("idficclient"));
					GWDPLSMobile.vWD_gnIdClient.setValeur(vWD_nIdclient);
				}
			}
			// Lecture de la table des interventions
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ficinterventionsave"),
				WDAPIHF.getRubriqueSansCasseNiAccent("idficclient"),vWD_nIdclient);
			// On parcourt toutes les interventions
			while (WDAPIHF.hTrouve().getBoolean()) {
				// On récupère les données utiles
				vWD_nIdIntervention.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ficinterventionsave").getRubriqueSansCasseNiAccent("idintervention"));
				vWD_dDateIntervention.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ficinterventionsave").getRubriqueSansCasseNiAccent("date"));
				vWD_dDateEvaluation.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ficinterventionsave").getRubriqueSansCasseNiAccent("evaluationdate"));
				// The differences use days of the month only, so month and year are tested apart;
				// for example, an intervention on the 10th read on the 12th of the same month
				// gives 2, month 0 and year 0.
				vWD_nDiffDateEval.setValeur(vWD_dDate.getJour().opMoins(vWD_dDateEvaluation.getJour()));
				vWD_nDiffDateInter.setValeur(vWD_dDate.getJour().opMoins(vWD_dDateIntervention.getJour()));
				vWD_nDiffDateInterMois.setValeur(vWD_dDate.getMois().opMoins(vWD_dDateIntervention.getMois()));
				vWD_nDiffDateInterAnnee.setValeur(vWD_dDate.getAnnee().opMoins(vWD_dDateIntervention.getAnnee()));
				// After an intervention is found with a recent evaluation, the remaining
				// interventions are still read, but this test skips all their checks.
				if (vWD_bTestDerniereEval.opEgal(false)) {
					// ajout de l'idintervention dans un tableau
					// si la prestation a eu lieu depuis moins de 3 jours
					if (vWD_nDiffDateInter.opInf(3)
								& vWD_nDiffDateInterMois.opEgal(0)
									& vWD_nDiffDateInterAnnee.opEgal(0)) {
						// controle de la dernière évaluation. Si evaluationdate est renseigné, alors
						// on compare avec la date du jour. Si l'évaluation est à moins de 3 jours,
						// alors on ne lance pas la fenêtre d'évaluation
						if (vWD_dDateEvaluation.opDiff("")
									& vWD_nDiffDateEval.opInf(3)) {
							// Example: an intervention two days ago whose evaluation date falls
							// one day ago gives differences 2 and 1, both under 3, so the flag is
							// set and the window will not open.
							vWD_bTestDerniereEval.setValeur(true);
						}
						else {
							// An intervention less than 3 days old with no evaluation date is
							// added as a candidate.
							if (vWD_dDateEvaluation.opEgal("")
										& vWD_bTestDerniereEval
											.opEgal(false)) {
								WDAPITableau.tableauAjoute(vWD_tabIntervention, vWD_nIdIntervention);
							}
						}
					}
					else {
						// ajout de l'idintervention dans un tableau
						if (vWD_nDiffDateInter.opSup(2)
									& vWD_nDiffDateInter.opInf(7)
										& vWD_nDiffDateInterMois.opEgal(0)
											& vWD_nDiffDateInterAnnee
												.opEgal(0)
													&& vWD_dDateEvaluation.opEgal("")) {
							// The second window covers interventions 3 to 6 days old in the same
							// month and year with no evaluation, for example the 5th read on the
							// 10th gives 5; at 7 days or more nothing is added.
							WDAPITableau.tableauAjoute(vWD_tabIntervention, vWD_nIdIntervention);
						}
					}
				}
				// Moves to the next intervention; the loop ends when hTrouve reports no current
				// record.
				WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("ficinterventionsave"));
			}
			// tableauInfo with option 7 gives the value the next test uses as the number of
			// candidate IDs.
			vWD_nNbLigneTab.setValeur(WDAPITableau.tableauInfo(vWD_tabIntervention,7));
			// On teste si on a un ou plusieurs interventions sans évaluations
			if (vWD_nNbLigneTab.opSupEgal(1)
						& vWD_bTestDerniereEval.opEgal(	// on s'assure qu'aucune prestation n'a été évaluée récemment
						false)) {
				// Tri du tableau des interventions
				WDAPICollection.trie(vWD_tabIntervention, 2);
				// et on copie la première idIntervention dans une variable globale
				GWDPLSMobile.vWD_gnIdInter.setValeur(vWD_tabIntervention.get(1));
				// After the array is sorted with option 2, its element 1, the first since these
				// arrays start at 1, is saved as the global intervention ID; FEN_Evaluation is
				// opened only when fenEtat returns a non-zero value.
				if (WDAPIFenetre.fenEtat(GWDPLSMobile.ms_Project.mWD_FEN_Evaluation).opDiff(0)) {
					// on lance la fenêtre d'évaluation
					WDAPIFenetre.ouvreFille(GWDPLSMobile.ms_Project.mWD_FEN_Evaluation);
				}
			}
			// The return inside try still runs the finally block, so finExecProcGlobale is called
			// on every exit.
			return;
		}
		catch(WDException e) {
			// The error procedure is run for any WDException, and the method then ends normally
			// without rethrowing.
			e.executerProcedureWL("COL_ProcéduresGlobales.EnCasErreur");
		}
		finally {
			// Fin de la procédure globale compilée
			finExecProcGlobale();
		}
	}
	
	/**
	 * Traduction de la procédure globale "lancerEval".
	 */
	static public void fWD_lancerEval() {
		// Initialisation de la procédure globale compilée
		initExecProcGlobale("lancerEval");
		// Only the window-state test runs here; this procedure is what the evaluation notification
		// launches when tapped.
		try {
			// on lance la fenêtre d'évaluation
			if (WDAPIFenetre.fenEtat(GWDPLSMobile.ms_Project.mWD_FEN_Evaluation).opDiff(0)) {
				// The window is opened only when fenEtat of FEN_Evaluation returns a non-zero
				// value, so a second tap does not open it twice while that call returns 0.
				WDAPIFenetre.ouvreFille(GWDPLSMobile.ms_Project.mWD_FEN_Evaluation);
			}
			// The finally block ends the procedure after this return.
			return;
		}
		finally {
			// Fin de la procédure globale compilée
			finExecProcGlobale();
		}
	}
	
	/**
	 * Traduction de la procédure globale "evaluationNotif", exécutée par minuterie.
	 */
	static public void fWD_evaluationNotif_autoWX() {
		// Initialisation de la procédure globale compilée
		initExecProcGlobale("evaluationNotif");
		// This timer body repeats the logic of fWD_evaluation, but it has no non-fatal error
		// handler and no catch block, and it ends with a notification instead of opening the
		// window.
		try {
			WDObjet vWD_dDate;
			WDObjet vWD_nIdclient;
			WDObjet vWD_sdReqIdClient;
			WDObjet vWD_nIdIntervention;
			WDObjet vWD_dDateIntervention;
			WDObjet vWD_dDateEvaluation;
			WDObjet vWD_nDiffDateEval;
			WDObjet vWD_nDiffDateInter;
			WDObjet vWD_nDiffDateInterMois;
			WDObjet vWD_nDiffDateInterAnnee;
			WDObjet vWD_bTestDerniereEval;
			WDObjet vWD_tabIntervention;
			WDObjet vWD_nNbLigneTab;
			vWD_dDate = new WDDate();
			vWD_nIdclient = new WDEntier();
			vWD_sdReqIdClient = new WDSourceDonnees();
			vWD_nIdIntervention = new WDEntier();
			vWD_dDateIntervention = new WDDate();
			vWD_dDateEvaluation = new WDDate();
			vWD_nDiffDateEval = new WDEntier();
			vWD_nDiffDateInter = new WDEntier();
			vWD_nDiffDateInterMois = new WDEntier();
			vWD_nDiffDateInterAnnee = new WDEntier();
			vWD_bTestDerniereEval = new WDBooleen();
			vWD_tabIntervention = new WDTableauSimple(1, new int[]{0}, 0, 16);
			vWD_nNbLigneTab = new WDEntier();
			vWD_dDate.setValeur(WDAPIDate.dateDuJour());
			((WDSourceDonnees) vWD_sdReqIdClient).setNomSource("sdReqIdClient");
			vWD_bTestDerniereEval.setValeur(false);
			WDAPIHF.hPasse(WDAPIHF.getFichierSansCasseNiAccent("ficclient"), "FICCLIENT_PASSWORD");
			// Si la requête sur la table des clients a bien été exécuté
			if (!WDAPIHF.hExecuteRequeteSQL(vWD_sdReqIdClient, new WDChaineU("SELECT idficclient FROM FICCLIENT,FICSuivicontroleutilisateurIPN_CS WHERE FICCLIENT.idpaypal = FICSuivicontroleutilisateurIPN_CS.Payeur_id and mobileuser='")
				.opPlus(WDAPIChaine.remplace(WDAPIChaine.sansEspace(GWDPLSMobile.vWD_wrkSAI_user),new WDChaineU("'"),new WDChaineU("''")))
				.opPlus("' ").getString()).getBoolean()) {
				// On affiche l'erreur
				WDAPIDialogue.erreur(WDAPIHF.hErreurInfo().getString());
			}
			else {
				WDAPIHF.hLitPremier(vWD_sdReqIdClient);
				// Si on trouve le client
				if (WDAPIHF.hTrouve().getBoolean()) {
					vWD_nIdclient.setValeur(vWD_sdReqIdClient.get("idficclient"));
					GWDPLSMobile.vWD_gnIdClient.setValeur(vWD_nIdclient);
				}
			}
			// Lecture de la table des interventions
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ficinterventionsave"),
				WDAPIHF.getRubriqueSansCasseNiAccent("idficclient"),vWD_nIdclient);
			// On parcourt toutes les interventions
			while (WDAPIHF.hTrouve().getBoolean()) {
				// Unlike fWD_evaluation, interventions whose intervenant field equals 10 are
				// skipped here before any date is read.
				if (WDAPIHF.getFichierSansCasseNiAccent("ficinterventionsave").getRubriqueSansCasseNiAccent("intervenant").opDiff(10)) {
					
					// On récupère les données utiles
					vWD_nIdIntervention.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ficinterventionsave").getRubriqueSansCasseNiAccent("idintervention"));
					vWD_dDateIntervention.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ficinterventionsave").getRubriqueSansCasseNiAccent("date"));
					vWD_dDateEvaluation.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ficinterventionsave").getRubriqueSansCasseNiAccent("evaluationdate"));
					vWD_nDiffDateEval.setValeur(vWD_dDate.getJour().opMoins(vWD_dDateEvaluation.getJour()));
					vWD_nDiffDateInter.setValeur(vWD_dDate.getJour().opMoins(vWD_dDateIntervention.getJour()));
					vWD_nDiffDateInterMois.setValeur(vWD_dDate.getMois().opMoins(vWD_dDateIntervention.getMois()));
					vWD_nDiffDateInterAnnee.setValeur(vWD_dDate.getAnnee().opMoins(vWD_dDateIntervention.getAnnee()));
					if (vWD_bTestDerniereEval.opEgal(false)) {
						// ajout de l'idintervention dans un tableau
						// si la prestation a eu lieu depuis moins de 3 jours
						if (vWD_nDiffDateInter.opInf(3)
								& vWD_nDiffDateInterMois.opEgal(0)
									& vWD_nDiffDateInterAnnee.opEgal(0)) {
							// controle de la dernière évaluation. Si evaluationdate est renseigné, alors
							// on compare avec la date du jour. Si l'évaluation est à moins de 3 jours,
							// alors on ne lance pas la fenêtre d'évaluation
							if (vWD_dDateEvaluation.opDiff("")
									& vWD_nDiffDateEval.opInf(3)) {
								vWD_bTestDerniereEval.setValeur(true);
							}
							else {
								if (vWD_dDateEvaluation.opEgal("")
										& vWD_bTestDerniereEval
											.opEgal(false)) {
									WDAPITableau.tableauAjoute(vWD_tabIntervention, vWD_nIdIntervention);
								}
							}
						}
						else {
							// ajout de l'idintervention dans un tableau
							if (vWD_nDiffDateInter.opSup(2)
									& vWD_nDiffDateInter.opInf(7)
										& vWD_nDiffDateInterMois.opEgal(0)
											& vWD_nDiffDateInterAnnee
												.opEgal(0)
													&& vWD_dDateEvaluation.opEgal("")) {
								WDAPITableau.tableauAjoute(vWD_tabIntervention, vWD_nIdIntervention);
							}
						}
					}
				}
				WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("ficinterventionsave"));
			}
			// A check line is added to the log array on every timer run, whether or not a
			// notification follows.
			WDAPITableau.tableauAjoute(GWDPLSMobile.vWD_tabLog, new WDChaineU("Date : ").opPlus(vWD_dDate).opPlus(" - heure :  ").opPlus(WDAPIDate.heureVersChaine(WDAPIDate.heureSys(),"HH:MM:SS")).opPlus(" -  ").opPlus("Vérification des demandes d'évaluation"));
			// The same count test and recent-evaluation test as in fWD_evaluation decide whether a
			// notification is raised.
			vWD_nNbLigneTab.setValeur(WDAPITableau.tableauInfo(vWD_tabIntervention,7));
			// On teste si on a un ou plusieurs interventions sans évaluations
			if (vWD_nNbLigneTab.opSupEgal(1)
					& vWD_bTestDerniereEval.opEgal(	// on s'assure qu'aucune prestation n'a été évaluée récemment
					false)) {
				// Tri du tableau des interventions
				WDAPICollection.trie(vWD_tabIntervention, 2);
				// et on copie la première idIntervention dans une variable globale
				GWDPLSMobile.vWD_gnIdInter.setValeur(vWD_tabIntervention.get(1));
				// Notification invitant à évaluer l'assistance
				WDObjet vWD_notif = new WDInstance(new WDNotification());
				// The notification does not open the window itself; its click action calls
				// lancerEval, which opens it.
				vWD_notif.setProp(EWDPropriete.PROP_TITRE,"Notification LS Mobile");
				vWD_notif.setProp(EWDPropriete.PROP_MESSAGE, "Évaluez votre assistance");
				// lancerEval reads the global intervention ID stored just above through the
				// evaluation window, so the ID must be set before the notification is added.
				vWD_notif.setProp(EWDPropriete.PROP_ACTIONCLIC, new WDChaineU("lancerEval"));
				WDAPINotification.notifAjoute(vWD_notif);
			}
			// The finally block still calls finExecProcGlobale after this return.
			return;
		}
		finally {
			// Fin de la procédure globale compilée
			finExecProcGlobale();
		}
	}
	
	/**
	 * Lancement automatique de la procédure globale "evaluationNotif".
	 */
	static public void fWD_evaluationNotif() {
		// Registers evaluationNotif with the timer executor using the interval 720000 and the
		// other arguments shown; the timer then runs the fWD_evaluationNotif_autoWX body.
		WDProcExecutorTimer.getInstance().initExecAutoProcedure_GEN("evaluationNotif", 0, 720000L, 0, 1);
	}
	
	/**
	 * Traduction de la procédure globale "lancerHistoSMS".
	 */
	static public void fWD_lancerHistoSMS() {
		// Initialisation de la procédure globale compilée
		initExecProcGlobale("lancerHistoSMS");
		// Opens the SMS history window; this is the target of the click action set on the SMS
		// summary notification.
		try {
			// No window-state test is made here, unlike lancerEval.
			WDAPIFenetre.ouvreFille(GWDPLSMobile.ms_Project.mWD_FEN_SMS_LSCoiffure);
			return;
		}
		finally {
			// Fin de la procédure globale compilée
			finExecProcGlobale();
		}
	}
	
	/**
	 * Traduction de la procédure globale "connexionAuto".
	 */
	static public void fWD_connexionAuto() {
		// Initialisation de la procédure globale compilée
		initExecProcGlobale("connexionAuto");
		// Interception des erreurs non fatales
		WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(1, "COL_ProcéduresGlobales.EnCasErreur");
		// Non-fatal errors and any WDException are both sent to EnCasErreur, and in that case the
		// button reset at the end of the try does not run.
		try {
			WDObjet vWD_sLogin;
			WDObjet vWD_sMdp;
			WDObjet vWD_ReqLogin;
			vWD_sLogin = new WDChaineU();
			vWD_sMdp = new WDChaineU();
			vWD_ReqLogin = new WDSourceDonnees("ReqLogin");
			// On récupère login/mdp et on le met dans la page d'accueil si on en a trouvé
			// et on tente la connexion automatique
			vWD_sLogin.setValeur(WDAPIPersist.chargeParametre("login"));
			vWD_sMdp.setValeur(WDAPIPersist.chargeParametre("mdp"));
			// The operator & evaluates both comparisons, and the attempt goes ahead only when both
			// login and password are non-empty.
			if (vWD_sLogin.opDiff("")
						& vWD_sMdp.opDiff("")) {
				// The connection window is opened as a sister window with the parameter 1, then
				// multitache gives the display a moment before the login fields are written.
				WDAPIFenetre.ouvreSoeur(GWDPLSMobile.ms_Project.mWD_FEN_Connexion,new WDObjet[]{new WDEntier(1),});
				WDAPIVM.multitache(10);
				// On tente la connexion au serveur
				GWDPLSMobile.ms_Project.getFEN_Login().mWD_SAI_code_utilisateur.setValeur(vWD_sLogin);
				// During the attempt the button label reads Reconnexion... and it is put in state
				// 4; both are set back at the end of the procedure.
				GWDPLSMobile.ms_Project.getFEN_Login().mWD_BTN_SansNom3.setLibelle("Reconnexion...");
				// The login and password are compared inside the query, so a row is found only
				// when both match the same user record.
				GWDPLSMobile.ms_Project.getFEN_Login().mWD_BTN_SansNom3.setEtat(4);
				// Les apostrophes du login et du mot de passe sont doublées dans la requête
				if (!WDAPIHF.hExecuteRequeteSQL(vWD_ReqLogin, new WDChaineU("SELECT lsagenda, mobileuser, mobilemdp,soft FROM FICSuivicontroleutilisateurIPN_CS WHERE Mobileuser ='")
					.opPlus(WDAPIChaine.remplace(vWD_sLogin,new WDChaineU("'"),new WDChaineU("''")))
					.opPlus("' AND Mobilemdp='")
					.opPlus(WDAPIChaine.remplace(vWD_sMdp,new WDChaineU("'"),new WDChaineU("''")))
					.opPlus("'").getString()).getBoolean()) {
					// On affiche l'erreur
					WDAPIDialogue.erreur(WDAPIHF.hErreurInfo().getString());
				}
				else {
					// Only the first row is read; finding any row counts as a successful login.
					WDAPIHF.hLitPremier(vWD_ReqLogin);
					WDAPIVM.multitache(10);
					// Il y a au moins un login et un mdp dans la table des utilisateurs
					if (WDAPIHF.hTrouve().getBoolean()) {
						// On joint ce login à la variable globale
						WDAPIVM.multitache(10);
						// Setting the global user is what lets the SMS, evaluation and
						// notification procedures find this user's data.
						GWDPLSMobile.vWD_wrkSAI_user.setValeur(vWD_sLogin);
						// On récupère le type de logiciel accrédité (gnWrksoft)
						if (WDAPIChaine.chaineOccurrence(WDAPIChaine.majuscule(vWD_ReqLogin.get("soft")),
															new WDChaineU("COIFFURE")).opSup(0)) {
							// C'est une licence LS Coiffure
							GWDPLSMobile.vWD_gnWrksoft.setValeur("LSC");
						}
						else {
							// COIFFURE is tested first, so a soft value containing both words
							// gives LSC; the test ignores case because the value is upper-cased
							// first.
							if (WDAPIChaine.chaineOccurrence(WDAPIChaine.majuscule(vWD_ReqLogin.get("soft")),
																new WDChaineU("INSTITUT")).opSup(0)) {
								// C'est une licence LS Institut
								GWDPLSMobile.vWD_gnWrksoft.setValeur("LSI");
							}
							else {
								// On ne sait pas définir le type de logiciel
								GWDPLSMobile.vWD_gnWrksoft.setValeur("");
							}
						}
						// On teste s'il y a des évaluations en attente
						WDAPIVM.multitache(10);
						// fWD_evaluation runs to the end before the next line, and it may open
						// FEN_Evaluation; the menu opens only when fenEtat of that window then
						// returns a non-zero value.
						fWD_evaluation();
						// On charge la page d'accueil
						if (WDAPIFenetre.fenEtat(GWDPLSMobile.ms_Project.mWD_FEN_Evaluation).opDiff(0)) {
							// FEN_Menu is opened as a child window, and only on a successful
							// login.
							WDAPIFenetre.ouvreFille(GWDPLSMobile.ms_Project.mWD_FEN_Menu);
						}
					}
				}
			}
			// Reached on every path that raises no exception, including a failed query or wrong
			// credentials, so the button always returns to the Connexion label and state 0.
			GWDPLSMobile.ms_Project.getFEN_Login().mWD_BTN_SansNom3.setLibelle("Connexion");
			GWDPLSMobile.ms_Project.getFEN_Login().mWD_BTN_SansNom3.setEtat(0);
			return;
		}
		catch(WDException e) {
			// The error procedure runs, then the method returns normally through the finally
			// block.
			e.executerProcedureWL("COL_ProcéduresGlobales.EnCasErreur");
		}
		finally {
			// Fin de la procédure globale compilée
			finExecProcGlobale();
		}
	}
	
	/**
	 * Traduction de la procédure globale "notifMontre", exécutée par minuterie.
	 */
	static public void fWD_notifMontre_autoWX() {
		// Initialisation de la procédure globale compilée
		initExecProcGlobale("notifMontre");
		// Interception des erreurs non fatales
		WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(1, "COL_ProcéduresGlobales.EnCasErreur");
		// The busy cursor is turned off first, and all work depends on the global flag for RDV
		// notifications.
		try {
			WDObjet vWD_dDate;
			WDObjet vWD_hHeure;
			WDObjet vWD_Req;
			WDObjet vWD_sdReqClient;
			WDObjet vWD_SiPasDejaEnvoye;
			WDObjet vWD_i;
			WDObjet vWD_hHeureRdv;
			WDObjet vWD_nHeureRdvChaine;
			WDObjet vWD_nHeureNow;
			WDObjet vWD_nTempsAvantRdv;
			WDObjet vWD_MaNotif;
			
			// Uniquement si les notifications de RDV sont activées
			WDAPIDivers.sablier(false);
			// When the flag is false, no query runs and the timer tick does nothing.
			if (GWDPLSMobile.vWD_gbIntNotifRdv.opEgal(true)) {
				vWD_dDate = new WDDate();
				vWD_dDate.setValeur(WDAPIDate.dateDuJour());
				vWD_hHeure = new WDHeure();
				// The current time is stored from its HHMM string, and its first four characters
				// are read later as an HHMM number.
				vWD_hHeure.setValeur(WDAPIDate.heureVersChaine(WDAPIDate.heureSys(),"HHMM"));
				vWD_Req = new WDSourceDonnees("Req");
				vWD_sdReqClient = new WDSourceDonnees("sdReqClient");
				
				// Table tache à notifier par montre
				if (!WDAPIHF.hExecuteRequeteSQL(vWD_Req, new WDChaineU("SELECT IDTACHE,DATEDEBUT,IDTYPE,IDCollaborateur,IDClient FROM Planning_tache_CS WHERE usersmartphone = '")
					.opPlus(WDAPIChaine.remplace(GWDPLSMobile.vWD_wrkSAI_user,new WDChaineU("'"),new WDChaineU("''")))
					.opPlus("' AND datedebutS = '")
					.opPlus(vWD_dDate)
					.opPlus("'").getString()).getBoolean()) {
					// On affiche l'erreur
					WDAPIDialogue.erreur(WDAPIHF.hErreurInfo().getString());
				}
				else {
					// Every task of the user for today is scanned on each tick; duplicates are
					// avoided through gnMemoNotif, not through the query.
					WDAPIHF.hLitPremier(vWD_Req);
					while (WDAPIHF.hTrouve().getBoolean()) {
						// This flag becomes true when the task's ID is already in gnMemoNotif, so
						// false means the task has not been notified yet.
						vWD_SiPasDejaEnvoye = new WDBooleen();
						vWD_SiPasDejaEnvoye.setValeur(false);
						// Est-ce que la tache a déjà été notifiée
						vWD_i = new WDEntier(1);
						// The scan goes from index 1 up to the array's occurrence count inclusive
						// and does not stop at the first match.
						while (vWD_i.opInfEgal(GWDPLSMobile.vWD_gnMemoNotif.getOccurrence())) {
							if (vWD_Req.get("IDTACHE").opEgal(GWDPLSMobile.vWD_gnMemoNotif.get(vWD_i))) {
								vWD_SiPasDejaEnvoye.setValeur(true);
							}
							vWD_i.opInc();
						}
						// Besides the notified check, the date part of DATEDEBUT must equal today,
						// which repeats the date filter of the query on the full date-time.
						if (vWD_SiPasDejaEnvoye.opEgal(false)
									&& vWD_Req.get("DATEDEBUT").getProp(EWDPropriete.PROP_PARTIEDATE).opEgal(vWD_dDate)) {
							// Le rdv a lieu aujourd'hui et il n'a pas encore été notifié
							vWD_hHeureRdv = new WDHeure();
							// The first four characters of the time part are kept as HHMM, so
							// seconds do not count in the comparison.
							vWD_hHeureRdv.setValeur(WDAPIChaine.gauche(vWD_Req.get("DATEDEBUT").getProp(EWDPropriete.PROP_PARTIEHEURE),4));
							vWD_nHeureRdvChaine = new WDEntier();
							vWD_nHeureRdvChaine.setValeur(WDAPIChaine.gauche(vWD_hHeureRdv,4));
							vWD_nHeureNow = new WDEntier();
							vWD_nHeureNow.setValeur(WDAPIChaine.gauche(vWD_hHeure,4));
							vWD_nTempsAvantRdv = new WDEntier();
							// Both times are turned into minutes since midnight with Java integer
							// division; for example an RDV at 1430 and a current time of 1405 give
							// 870 - 845 = 25 minutes.
							vWD_nTempsAvantRdv.setValeur(vWD_nHeureRdvChaine.getInt() / 100 * 60 + vWD_nHeureRdvChaine.getInt() % 100 - (vWD_nHeureNow.getInt() / 100 * 60 + vWD_nHeureNow.getInt() % 100));
							
							// Le RDV doit être à venir et assez proche
							
							if (vWD_nTempsAvantRdv.opInfEgal(GWDPLSMobile.vWD_tempsAvantNotif)
										& vWD_nTempsAvantRdv.opSup(0)) {
								// C'est le moment de notifier
								// On récupère les informations du client concerné
								if (!WDAPIHF.hExecuteRequeteSQL(vWD_sdReqClient, new WDChaineU("SELECT nom,prénom FROM Client_CS WHERE IDClient2 = '")
									.opPlus(WDAPIChaine.remplace(vWD_Req.get("IDClient"),new WDChaineU("'"),new WDChaineU("''")))
									.opPlus("' AND usersmartphone='")
									.opPlus(WDAPIChaine.remplace(GWDPLSMobile.vWD_wrkSAI_user,new WDChaineU("'"),new WDChaineU("''")))
									.opPlus("'").getString()).getBoolean()) {
									// On affiche l'erreur
									WDAPIDialogue.erreur(WDAPIHF.hErreurInfo().getString());
								}
								else {
									// If no client row matches, no notification is sent and the
									// task ID is not stored, so the same task is tried again on
									// the next tick while it stays within range.
									WDAPIHF.hLitPremier(vWD_sdReqClient);
									if (WDAPIHF.hTrouve().getBoolean()) {
										// On notifie le user
										vWD_MaNotif = new WDInstance(new WDNotification());
										// The title is built from RDV : followed by the client's
										// name and first name, and the message from the task's
										// IDTYPE and its time in HHhMM form.
										vWD_MaNotif.setProp(EWDPropriete.PROP_TITRE,new WDChaineU("RDV : ").opPlus(vWD_sdReqClient.get("nom")).opPlus(" ").opPlus(vWD_sdReqClient.get("prénom")));
										vWD_MaNotif.setProp(EWDPropriete.PROP_MESSAGE,vWD_Req.get("IDTYPE").opPlus(" à ").opPlus(WDAPIDate.heureVersChaine(vWD_hHeureRdv,"HHhMM")));
										vWD_MaNotif.setProp(EWDPropriete.PROP_AFFICHAGELED, true);
										// The LED colour is built from the RGB components 204, 51
										// and 204, with default sound, vibration and app
										// activation also turned on.
										vWD_MaNotif.setProp(EWDPropriete.PROP_COULEURLED, WDAPIDessin.rvb(204,51,204));
										vWD_MaNotif.setProp(EWDPropriete.PROP_SON, "*SON_NOTIF_DEFAUT*");
										vWD_MaNotif.setProp(EWDPropriete.PROP_VIBRATION, true);
										vWD_MaNotif.setProp(EWDPropriete.PROP_ACTIVEAPPLICATION, true);
										// The format type is set to 2 and its content to the image
										// name 300.jpg before the notification is added.
										vWD_MaNotif.getProp(EWDPropriete.PROP_FORMAT).setProp(EWDPropriete.PROP_TYPE, 2);
										vWD_MaNotif.getProp(EWDPropriete.PROP_FORMAT).setProp(EWDPropriete.PROP_CONTENU,"300.jpg");
										WDAPINotification.notifAjoute(vWD_MaNotif);
										// On écrit l'id de la tache dans un tableau afin d'éviter les doublons
										// de notifications ...
										WDAPITableau.tableauAjoute(GWDPLSMobile.vWD_gnMemoNotif, vWD_Req.get("IDTACHE"));
									}
								}
							}
						}
						// Moves to the next task; the loop ends when hTrouve reports no current
						// row.
						WDAPIHF.hLitSuivant(vWD_Req);
					}
				}
			}
			return;
		}
		catch(WDException e) {
			e.executerProcedureWL("COL_ProcéduresGlobales.EnCasErreur");
		}
		finally {
			// Fin de la procédure globale compilée
			finExecProcGlobale();
		}
	}
	
	/**
	 * Lancement automatique de la procédure globale "notifMontre".
	 */
	static public void fWD_notifMontre() {
		// Registers notifMontre with the timer executor using 3000L and the other arguments shown;
		// the body run is fWD_notifMontre_autoWX.
		WDProcExecutorTimer.getInstance().initExecAutoProcedure_GEN("notifMontre", 0, 3000L, 3000, 0);
	}
	
	/**
	 * Traduction de la procédure globale "NotifEvent".
	 */
	static public void fWD_notifEvent() {
		// Initialisation de la procédure globale compilée
		initExecProcGlobale("NotifEvent");
		// No error handler is set up here, so a WDException leaves this method after the finally
		// block runs.
		try {
			WDObjet vWD_dDate;
			WDObjet vWD_sdReq;
			WDObjet vWD_sRequete;
			vWD_dDate = new WDDate();
			vWD_sdReq = new WDSourceDonnees();
			vWD_sRequete = new WDChaineU();
			vWD_dDate.setValeur(WDAPIDate.dateDuJour());
			((WDSourceDonnees) vWD_sdReq).setNomSource("sdReq");
			// Selects notification rows whose end date is today or later; %DATE% is replaced on
			// the next line with today's date.
			vWD_sRequete.setValeur("SELECT Titre,Commentaire,URL,Date,DateDeFin FROM FIC_Notifications_CS WHERE DateDeFin >= '%DATE%'");
			// The date is put into the string directly, so the comparison uses the date's string
			// form against DateDeFin.
			vWD_sRequete.setValeur(WDAPIChaine.remplace(vWD_sRequete,new WDChaineU("%DATE%"),vWD_dDate));
			if (!WDAPIHF.hExecuteRequeteSQL(vWD_sdReq, vWD_sRequete.getString()).getBoolean()) {
				// On affiche l'erreur
				WDAPIDialogue.erreur(WDAPIHF.hErreurInfo().getString());
			}
			else {
				// Récupère la première ligne
				WDAPIHF.hLitPremier(vWD_sdReq);
				// Only the first row is shown; any later rows the query returned are not notified
				// on this call.
				if (WDAPIHF.hTrouve().getBoolean()) {
					// On notifie le user
					WDObjet vWD_notif = new WDInstance(new WDNotification());
					// Title and message come straight from the row's Titre and Commentaire fields.
					vWD_notif.setProp(EWDPropriete.PROP_TITRE,vWD_sdReq.get("Titre"));
					vWD_notif.setProp(EWDPropriete.PROP_MESSAGE,vWD_sdReq.get("Commentaire"));
					WDAPINotification.notifAjoute(vWD_notif);
				}
			}
			return;
		}
		finally {
			// Fin de la procédure globale compilée
			finExecProcGlobale();
		}
	}
	
	/**
	 * Traduction de la procédure globale "EnCasErreur".
	 */
	static public WDObjet fWD_enCasErreur() {
		// Initialisation de la procédure globale compilée
		initExecProcGlobale("EnCasErreur");
		// This procedure is the target of the non-fatal error handlers and catch blocks above, so
		// it reads the pending runtime error information with erreurInfo.
		try {
			WDObjet vWD_sIDPaypal;
			WDObjet vWD_sReqErreur;
			WDObjet vWD_sdReqErreur;
			// As in envoiSMS, | runs both the internet test and the connection attempt before the
			// branch is chosen.
			if ((WDAPINet.internetConnecte().opEgal(false)
				| WDAPIHF.hOuvreConnexion(WDAPIHF.getConnexion("Albefen_kalanda_info_albefen_01")).opEgal(false))) {
				WDAPIDialogue.info("Aucune connexion internet, merci de vous reconnecter");
				// When offline, no support record is written and the error message is not shown,
				// only the reconnection notice.
				return new WDEntier8(-2147483648L);
			}
			else {
				// On récupère le paypal id dans la table FICSuivicontroleutilisateurIPN_CS
				vWD_sIDPaypal = new WDChaineU();
				vWD_sIDPaypal.setValeur("");
				vWD_sReqErreur = new WDChaineU();
				// The user's apostrophes are doubled before the name replaces %USER%, so the name
				// stays inside the quoted literal.
				vWD_sReqErreur.setValeur("SELECT Payeur_id FROM FICSuivicontroleutilisateurIPN_CS WHERE Mobileuser='%USER%'");
				vWD_sReqErreur.setValeur(WDAPIChaine.remplace(vWD_sReqErreur,new WDChaineU("%USER%"),WDAPIChaine.remplace(GWDPLSMobile.vWD_wrkSAI_user,new WDChaineU("'"),new WDChaineU("''"))));
				vWD_sdReqErreur = new WDSourceDonnees("sdReqErreur");
				if (!WDAPIHF.hExecuteRequeteSQL(vWD_sdReqErreur,vWD_sReqErreur.getString()).getBoolean()) {
					// On affiche l'erreur
					WDAPIDialogue.erreur(WDAPIHF.hErreurInfo().getString());
				}
				else {
					WDAPIHF.hLitPremier(vWD_sdReqErreur);
					if (WDAPIHF.hTrouve().getBoolean()) {
						vWD_sIDPaypal.setValeur(vWD_sdReqErreur.get("Payeur_id"));
					}
				}
				// On prépare les données pour l'envoi dans 'fic_suivi_erreurs_CS'
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("parametres_cs"),
					WDAPIHF.getRubriqueSansCasseNiAccent("usersmartphone"),GWDPLSMobile.vWD_wrkSAI_user);
				// The support record is added only when parametres_cs has a record for the current
				// user; otherwise only the message below is shown.
				if (WDAPIHF.hTrouve().getBoolean()) {
					WDAPIHF.getFichierSansCasseNiAccent("fic_suivi_erreurs_cs").getRubriqueSansCasseNiAccent("client").setValeur(WDAPIHF.getFichierSansCasseNiAccent("parametres_cs").getRubriqueSansCasseNiAccent("societe"));
					WDAPIHF.getFichierSansCasseNiAccent("fic_suivi_erreurs_cs").getRubriqueSansCasseNiAccent("telephone").setValeur(WDAPIHF.getFichierSansCasseNiAccent("parametres_cs").getRubriqueSansCasseNiAccent("telephone"));
					WDAPIHF.getFichierSansCasseNiAccent("fic_suivi_erreurs_cs").getRubriqueSansCasseNiAccent("codedebridage").setValeur(WDAPIHF.getFichierSansCasseNiAccent("parametres_cs").getRubriqueSansCasseNiAccent("codeutilisateur"));
					WDAPIHF.getFichierSansCasseNiAccent("fic_suivi_erreurs_cs").getRubriqueSansCasseNiAccent("id_paypal").setValeur(vWD_sIDPaypal);
					WDAPIHF.getFichierSansCasseNiAccent("fic_suivi_erreurs_cs").getRubriqueSansCasseNiAccent("date").setValeur(WDAPIDate.dateSys());
					WDAPIHF.getFichierSansCasseNiAccent("fic_suivi_erreurs_cs").getRubriqueSansCasseNiAccent("heure").setValeur(WDAPIDate.heureSys());
					WDAPIHF.getFichierSansCasseNiAccent("fic_suivi_erreurs_cs").getRubriqueSansCasseNiAccent("version").setValeur(WDAPIExe.exeInfo("VERSION"));
					WDAPIHF.getFichierSansCasseNiAccent("fic_suivi_erreurs_cs").getRubriqueSansCasseNiAccent("version2").setValeur(WDAPIExe.exeInfo("VERSION"));
					WDAPIHF.getFichierSansCasseNiAccent("fic_suivi_erreurs_cs").getRubriqueSansCasseNiAccent("detail_erreur").setValeur(WDAPIVM.erreurInfo(1).opPlus(WDAPIVM.erreurInfo(19)));
					WDAPIHF.getFichierSansCasseNiAccent("fic_suivi_erreurs_cs").getRubriqueSansCasseNiAccent("type_erreur").setValeur("Erreur ou exception depuis l'application Android");
					// Envoi des données alimentées
					WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("fic_suivi_erreurs_cs"));
				}
				// The shown text is the fixed sentence followed at once by the runtime error text,
				// with no separator between them.
				WDAPIDialogue.info(new WDChaineU("Une erreur est survenue, veuillez réessayer ou relancer l'application")
				.opPlus(WDAPIVM.erreurInfo(1)).getString());
				// Both branches return a WDEntier8 holding -2147483648, so a caller cannot tell
				// from the return value which branch ran.
				return new WDEntier8(-2147483648L);
			}
		}
		finally {
			// Fin de la procédure globale compilée
			finExecProcGlobale();
		}
	}
	
	
}
