/*
 * Describes the project to the runtime through one shared instance, ms_Project, which is built
 * when the class loads. The constructor registers twelve windows under their names, and the static
 * block then sets language, analysis name, data-file handling and the global procedure collection.
 * Startup goes through WDLanceur: init calls GWDPLSMobile_InitProjet, which passes the project
 * name and type to initialiserProjet, and run then calls lancerProjet. initProjet replaces each
 * global placeholder with a typed value, and some of these are seeded from persisted parameters.
 * The remaining overrides answer fixed configuration queries, and runAutoProc hands off to the
 * global procedure collection.
 */
package com.albefen.lsinstitut.wdgen;

import com.albefen.lsinstitut.R;

import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.EWDInfoPlateforme;
import fr.pcsoft.wdjava.core.application.WDAbstractLanceur;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

public class GWDPLSMobile extends WDProjet
{
	// -------------------------------------------------------------------------------------
	// Variables Globales ( du Projet )
	// -------------------------------------------------------------------------------------

	static public WDObjet vWD_wrkSAI_user = WDVarNonAllouee.ref;
	/**
	 * Each global starts as the shared unallocated reference and gets a typed value only in
	 * initProjet, so reading one before that call reaches the placeholder rather than a value.
	 */
	static public WDObjet vWD_gnWrksoft = WDVarNonAllouee.ref;
	static public WDObjet vWD_Req2 = WDVarNonAllouee.ref;
	static public WDObjet vWD_tabLog = WDVarNonAllouee.ref;
	static public WDObjet vWD_gnHeureTimer = WDVarNonAllouee.ref;
	static public WDObjet vWD_gnTempsTimer = WDVarNonAllouee.ref;
	static public WDObjet vWD_gnTempsTimerAvant = WDVarNonAllouee.ref;
	static public WDObjet vWD_gbLancementApplication = WDVarNonAllouee.ref;
	static public WDObjet vWD_gdDerniereVerifSMSdate = WDVarNonAllouee.ref;
	static public WDObjet vWD_ghDerniereVerifSMSheure = WDVarNonAllouee.ref;
	static public WDObjet vWD_gnIdClient = WDVarNonAllouee.ref;
	static public WDObjet vWD_gnIdInter = WDVarNonAllouee.ref;
	static public WDObjet vWD_tempsAvantNotif = WDVarNonAllouee.ref;
	static public WDObjet vWD_gnMemoNotif = WDVarNonAllouee.ref;
	static public WDObjet vWD_gbIntNotifRdv = WDVarNonAllouee.ref;

	/**
	 * Static initialisers run in text order, so the window fields and constructor run here, before
	 * the static block below configures this instance.
	 */
	static public GWDPLSMobile ms_Project = new GWDPLSMobile();

	// -------------------------------------------------------------------------------------
	// Fenêtres ( du projet )
	// -------------------------------------------------------------------------------------
	public GWDFFEN_LSCoiffure mWD_FEN_LSCoiffure = new GWDFFEN_LSCoiffure();
	/**
	 * Each window object is created once per project instance and registered by name in the
	 * constructor, and the getters below return these same objects.
	 */
	public GWDFFEN_Login mWD_FEN_Login = new GWDFFEN_Login();
	public GWDFFEN_SMS_LSCoiffure mWD_FEN_SMS_LSCoiffure = new GWDFFEN_SMS_LSCoiffure();
	public GWDFFEN_Menu mWD_FEN_Menu = new GWDFFEN_Menu();
	public GWDFFEN_clienttechdetail mWD_FEN_clienttechdetail = new GWDFFEN_clienttechdetail();
	public GWDFFEN_agenda mWD_FEN_agenda = new GWDFFEN_agenda();
	public GWDFFEN_clienttechniques mWD_FEN_clienttechniques = new GWDFFEN_clienttechniques();
	public GWDFFEN_Log mWD_FEN_Log = new GWDFFEN_Log();
	public GWDFFEN_parametres mWD_FEN_parametres = new GWDFFEN_parametres();
	public GWDFFEN_Evaluation mWD_FEN_Evaluation = new GWDFFEN_Evaluation();
	public GWDFFEN_Tache mWD_FEN_Tache = new GWDFFEN_Tache();
	public GWDFFEN_Connexion mWD_FEN_Connexion = new GWDFFEN_Connexion();

	/**
	 * Must stay after the ms_Project declaration, because above it ms_Project would still be null
	 * when the block runs.
	 */
	static
	{
		ms_Project.setLangueProjet( new int[]{ 1 }, new int[]{ 0 }, 1, false );
		ms_Project.setNomAnalyseProjet( "mon_projetc" );
		ms_Project.setModeGestionFichier(true);
		ms_Project.setCreationAutomatiqueFichierDonnees(true);
		// This name must match GWDCPCOL_ProceduresGlobales, the class whose procedure runAutoProc
		// calls.
		ms_Project.setNomCollectionProcedure( new String[]{ "GWDCPCOL_ProceduresGlobales" } );
	}

	public GWDPLSMobile()
	{
		super();
		// Déclaration des fenêtres du projet
		ajouterFenetre( "FEN_LSCoiffure", mWD_FEN_LSCoiffure );
		ajouterFenetre( "FEN_Login", mWD_FEN_Login );
		ajouterFenetre( "FEN_SMS_LSCoiffure", mWD_FEN_SMS_LSCoiffure );
		ajouterFenetre( "FEN_Menu", mWD_FEN_Menu );
		ajouterFenetre( "FEN_clienttechdetail", mWD_FEN_clienttechdetail );
		ajouterFenetre( "FEN_agenda", mWD_FEN_agenda );
		ajouterFenetre( "FEN_clienttechniques", mWD_FEN_clienttechniques );
		ajouterFenetre( "FEN_Log", mWD_FEN_Log );
		// The registered name keeps the accented spelling while the field and getter do not, so
		// any lookup by name must use the accented form.
		ajouterFenetre( "FEN_paramètres", mWD_FEN_parametres );
		ajouterFenetre( "FEN_Evaluation", mWD_FEN_Evaluation );
		ajouterFenetre( "FEN_Tache", mWD_FEN_Tache );
		ajouterFenetre( "FEN_Connexion", mWD_FEN_Connexion );
	}
	/**
	 * Retourne la session de la fenêtre "FEN_LSCoiffure"
	 * @return La session de la fenêtre "FEN_LSCoiffure"
	 */
	public GWDFFEN_LSCoiffure getFEN_LSCoiffure()
	{
		// Each getter calls verifierOuverte on the held window first and then returns the object
		// stored in the field, not a new one.
		mWD_FEN_LSCoiffure.verifierOuverte();
		return mWD_FEN_LSCoiffure;
	}
	/**
	 * Retourne la session de la fenêtre "FEN_Login"
	 * @return La session de la fenêtre "FEN_Login"
	 */
	public GWDFFEN_Login getFEN_Login()
	{
		mWD_FEN_Login.verifierOuverte();
		return mWD_FEN_Login;
	}
	/**
	 * Retourne la session de la fenêtre "FEN_SMS_LSCoiffure"
	 * @return La session de la fenêtre "FEN_SMS_LSCoiffure"
	 */
	public GWDFFEN_SMS_LSCoiffure getFEN_SMS_LSCoiffure()
	{
		mWD_FEN_SMS_LSCoiffure.verifierOuverte();
		return mWD_FEN_SMS_LSCoiffure;
	}
	/**
	 * Retourne la session de la fenêtre "FEN_Menu"
	 * @return La session de la fenêtre "FEN_Menu"
	 */
	public GWDFFEN_Menu getFEN_Menu()
	{
		mWD_FEN_Menu.verifierOuverte();
		return mWD_FEN_Menu;
	}
	/**
	 * Retourne la session de la fenêtre "FEN_clienttechdetail"
	 * @return La session de la fenêtre "FEN_clienttechdetail"
	 */
	public GWDFFEN_clienttechdetail getFEN_clienttechdetail()
	{
		mWD_FEN_clienttechdetail.verifierOuverte();
		return mWD_FEN_clienttechdetail;
	}
	/**
	 * Retourne la session de la fenêtre "FEN_agenda"
	 * @return La session de la fenêtre "FEN_agenda"
	 */
	public GWDFFEN_agenda getFEN_agenda()
	{
		mWD_FEN_agenda.verifierOuverte();
		return mWD_FEN_agenda;
	}
	/**
	 * Retourne la session de la fenêtre "FEN_clienttechniques"
	 * @return La session de la fenêtre "FEN_clienttechniques"
	 */
	public GWDFFEN_clienttechniques getFEN_clienttechniques()
	{
		mWD_FEN_clienttechniques.verifierOuverte();
		return mWD_FEN_clienttechniques;
	}
	/**
	 * Retourne la session de la fenêtre "FEN_Log"
	 * @return La session de la fenêtre "FEN_Log"
	 */
	public GWDFFEN_Log getFEN_Log()
	{
		mWD_FEN_Log.verifierOuverte();
		return mWD_FEN_Log;
	}
	/**
	 * Retourne la session de la fenêtre "FEN_paramètres"
	 * @return La session de la fenêtre "FEN_paramètres"
	 */
	public GWDFFEN_parametres getFEN_parametres()
	{
		mWD_FEN_parametres.verifierOuverte();
		return mWD_FEN_parametres;
	}
	/**
	 * Retourne la session de la fenêtre "FEN_Evaluation"
	 * @return La session de la fenêtre "FEN_Evaluation"
	 */
	public GWDFFEN_Evaluation getFEN_Evaluation()
	{
		mWD_FEN_Evaluation.verifierOuverte();
		return mWD_FEN_Evaluation;
	}
	/**
	 * Retourne la session de la fenêtre "FEN_Tache"
	 * @return La session de la fenêtre "FEN_Tache"
	 */
	public GWDFFEN_Tache getFEN_Tache()
	{
		mWD_FEN_Tache.verifierOuverte();
		return mWD_FEN_Tache;
	}
	/**
	 * Retourne la session de la fenêtre "FEN_Connexion"
	 * @return La session de la fenêtre "FEN_Connexion"
	 */
	public GWDFFEN_Connexion getFEN_Connexion()
	{
		mWD_FEN_Connexion.verifierOuverte();
		return mWD_FEN_Connexion;
	}
	@Override
	public void initProjet()
	{
		// Each global is created, optionally given a value, then registered under its name. The
		// static field is reassigned here, so a reference read before this call still points to
		// the placeholder.
		vWD_wrkSAI_user = new WDChaineU( );
		super.ajouterVariableGlobale( "wrkSAI_user", vWD_wrkSAI_user );
		vWD_gnWrksoft = new WDChaineU( );
		// Set explicitly to empty, whereas wrkSAI_user above is registered without a value.
		vWD_gnWrksoft.setValeur( "" );
		super.ajouterVariableGlobale( "gnWrksoft", vWD_gnWrksoft );
		vWD_Req2 = new WDSourceDonnees( "Req2" );
		super.ajouterVariableGlobale( "Req2", vWD_Req2 );
		// Same constructor shape as gnMemoNotif below, differing only in the last argument (16
		// here, 8 there).
		vWD_tabLog = new WDTableauSimple( 1,new int[]{0},0, 16 );
		super.ajouterVariableGlobale( "tabLog", vWD_tabLog );
		vWD_gnHeureTimer = new WDEntier( );
		// A fixed start value, unlike gnTempsTimerAvant, which comes from the persisted "tempo"
		// parameter.
		vWD_gnHeureTimer.setValeur( 6000 );
		super.ajouterVariableGlobale( "gnHeureTimer", vWD_gnHeureTimer );
		vWD_gnTempsTimer = new WDEntier( );
		super.ajouterVariableGlobale( "gnTempsTimer", vWD_gnTempsTimer );
		vWD_gnTempsTimerAvant = new WDEntier( );
		vWD_gnTempsTimerAvant.setValeur(WDAPIPersist.chargeParametre("tempo"));
		super.ajouterVariableGlobale( "gnTempsTimerAvant", vWD_gnTempsTimerAvant );
		vWD_gbLancementApplication = new WDBooleen( );
		// Starts true on every initialisation.
		vWD_gbLancementApplication.setValeur( true );
		super.ajouterVariableGlobale( "gbLancementApplication", vWD_gbLancementApplication );
		vWD_gdDerniereVerifSMSdate = new WDDate( );
		super.ajouterVariableGlobale( "gdDerniereVerifSMSdate", vWD_gdDerniereVerifSMSdate );
		vWD_ghDerniereVerifSMSheure = new WDHeure( );
		super.ajouterVariableGlobale( "ghDerniereVerifSMSheure", vWD_ghDerniereVerifSMSheure );
		vWD_gnIdClient = new WDEntier( );
		super.ajouterVariableGlobale( "gnIdClient", vWD_gnIdClient );
		vWD_gnIdInter = new WDEntier( );
		super.ajouterVariableGlobale( "gnIdInter", vWD_gnIdInter );
		vWD_tempsAvantNotif = new WDEntier( );
		// Seeded from the persisted "tempsRDV" parameter before registration.
		vWD_tempsAvantNotif.setValeur(WDAPIPersist.chargeParametre("tempsRDV"));
		super.ajouterVariableGlobale( "tempsAvantNotif", vWD_tempsAvantNotif );
		// Registration passed this same object, so the default also shows in the registered
		// global: a stored 0 becomes 5, while a stored 10 stays 10.
		if( vWD_tempsAvantNotif.opEgal( 0 ) )
		{
			vWD_tempsAvantNotif.setValeur( 5 );
		}
		vWD_gnMemoNotif = new WDTableauSimple( 1,new int[]{0},0, 8 );
		super.ajouterVariableGlobale( "gnMemoNotif", vWD_gnMemoNotif );
		vWD_gbIntNotifRdv = new WDBooleen( );
		// Seeded from the persisted "notifRdv" parameter.
		vWD_gbIntNotifRdv.setValeur(WDAPIPersist.chargeParametre("notifRdv"));
		super.ajouterVariableGlobale( "gbIntNotifRdv", vWD_gbIntNotifRdv );
	}
	@Override
	public String getVersionApplication()
	{
		// Fixed values returned to the runtime on each call, with nothing computed.
		return "4.5.0.0";
	}
	@Override
	public String getNomSociete()
	{
		return "SAMPLESOFT";
	}
	@Override
	public String getNomAPK()
	{
		return "LSInstitut Mobile";
	}
	@Override
	public int getIdNomApplication()
	{
		return R.string.app_name;
	}
	@Override
	public boolean isModeAnsi()
	{
		return false;
	}
	@Override
	public boolean isAffectationTableauParCopie()
	{
		return true;
	}
	@Override
	public boolean isAssistanceAutoHFActive()
	{
		return true;
	}
	@Override
	public int getInfoPlateforme( EWDInfoPlateforme pInfo)
	{
		// vRetour starts at 0, so any EWDInfoPlateforme value without a case returns 0; for
		// example DPI_ECRAN gives 160 and an unlisted value gives 0.
		int vRetour = 0;
		switch( pInfo )
		{
			case HAUTEUR_BARRE_TITRE :
			// Falls through from the title-bar case, so both heights are 25.
			case HAUTEUR_BARRE_SYSTEME :
			{
				vRetour = 25;
				break;
			}
			case HAUTEUR_ACTION_BAR :
			{
				vRetour = 56;
				break;
			}
			case HAUTEUR_BARRE_BAS :
			{
				// Explicitly 0, the same as the start value, which keeps the case listed alongside
				// the others.
				vRetour = 0;
				break;
			}
			case LARGEUR_ECRAN :
			{
				vRetour = 320;
				break;
			}
			case HAUTEUR_ECRAN :
			{
				vRetour = 480;
				break;
			}
			case DPI_ECRAN :
			{
				vRetour = 160;
				break;
			}
		}
		return vRetour;
	}
	@Override
	public boolean isActiveThemeMaterialDesign()
	{
		return true;
	}
	@Override
	public String getAdresseEmail()
	{
		return "";
	}
	@Override
	public String getPackageRacine()
	{
		return "com.albefen.lsinstitut";
	}
	@Override
	public boolean isIgnoreErreurCertificatHTTPS()
	{
		return false;
	}
	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
	@Override
	public int getIdIconeApplication()
	{
		return R.drawable.i_c_o_n_e________2;
	}

	@Override
	protected void declarerRessources()
	{
		// Each call pairs a path string with a drawable resource id and an empty third argument.
		// Where a path has text after "?", the resource name carries a matching suffix, such as
		// np3_8_8_8_8 or selector.
		super.ajouterFichierAssocie( "C:\\DEVPC-\\SOFTS\\LSMOBILE\\ELEGANT_SELECT.GIF", R.drawable.elegant_select_35, "" );
		super.ajouterFichierAssocie( "C:\\DEVPC-\\SOFTS\\LSMOBILE\\ELEGANT_EDT.GIF?E5_3NP_8_8_8_8", R.drawable.elegant_edt_34_np3_8_8_8_8_selector, "" );
		super.ajouterFichierAssocie( "C:\\DEVPC-\\SOFTS\\LSMOBILE\\ELEGANT_CBOX.GIF?E12_A1A6A1A6A1A6A1A6A1A6A1A6_Radio", R.drawable.elegant_cbox_33_selector_anim, "" );
		super.ajouterFichierAssocie( "C:\\DEVPC-\\SOFTS\\LSMOBILE\\ELEGANT_BTN_STD.GIF?E5_A1A6A1A6A1_3NP_8_8_10_10", R.drawable.elegant_btn_std_32_np3_8_8_10_10_selector_anim, "" );
		super.ajouterFichierAssocie( "C:\\devpc-\\softs\\LSMOBILE\\TELEPHONE.PNG", R.drawable.telephone_31, "" );
		super.ajouterFichierAssocie( "C:\\devpc-\\softs\\LSMOBILE\\MAIL.PNG", R.drawable.mail_30, "" );
		super.ajouterFichierAssocie( "C:\\devpc-\\softs\\LSMOBILE\\FLECHE5.PNG", R.drawable.fleche5_29, "" );
		super.ajouterFichierAssocie( "C:\\devpc-\\softs\\LSMOBILE\\FLECHE4.PNG", R.drawable.fleche4_28, "" );
		super.ajouterFichierAssocie( "C:\\devpc-\\softs\\LSMOBILE\\MATERIAL DESIGN GREY_COMBO.PNG?E5_3NP_32_6_42_6", R.drawable.material_design_grey_combo_27_np3_32_6_42_6_selector, "" );
		super.ajouterFichierAssocie( "C:\\devpc-\\softs\\LSMOBILE\\OK.GIF", R.drawable.ok_26, "" );
		super.ajouterFichierAssocie( "C:\\devpc-\\softs\\LSMOBILE\\CROIX.GIF", R.drawable.croix_25, "" );
		super.ajouterFichierAssocie( "C:\\devpc-\\softs\\LSMOBILE\\ACTIVANDROID 4-HOLOLIGHT_TABLE_COLTITLE.PNG?E5_3NP_4_4_4_4", R.drawable.activandroid_4_hololight_table_coltitle_24_np3_4_4_4_4_selector, "" );
		super.ajouterFichierAssocie( "C:\\devpc-\\softs\\LSMOBILE\\ACTIVANDROID 4-HOLOLIGHT_TABLE_COLPICT.PNG", R.drawable.activandroid_4_hololight_table_colpict_23, "" );
		super.ajouterFichierAssocie( "C:\\devpc-\\softs\\LSMOBILE\\ACTIVANDROID 4-HOLOLIGHT_ROLLOVER.PNG", R.drawable.activandroid_4_hololight_rollover_22, "" );
		super.ajouterFichierAssocie( "C:\\devpc-\\softs\\LSMOBILE\\ACTIVANDROID 4-HOLOLIGHT_BREAK_PICT.PNG?E2_", R.drawable.activandroid_4_hololight_break_pict_21_selector, "" );
		super.ajouterFichierAssocie( "C:\\devpc-\\softs\\LSMOBILE\\ACTIVANDROID 4-HOLOLIGHT_BREAK.PNG", R.drawable.activandroid_4_hololight_break_20, "" );
		super.ajouterFichierAssocie( "C:\\devpc-\\softs\\LSMOBILE\\003-REFRESH-1.PNG", R.drawable.a03_refresh_1_19, "" );
		super.ajouterFichierAssocie( "C:\\DEVPC-\\SOFTS\\LSMOBILE\\SMARTPHONE.PNG", R.drawable.smartphone_18, "" );
		super.ajouterFichierAssocie( "C:\\DEVPC-\\SOFTS\\LSMOBILE\\PERSONNE.PNG", R.drawable.personne_17, "" );
		super.ajouterFichierAssocie( "C:\\DEVPC-\\SOFTS\\LSMOBILE\\MENU-GREY.PNG", R.drawable.menu_grey_16, "" );
		super.ajouterFichierAssocie( "C:\\DEVPC-\\SOFTS\\LSMOBILE\\EUROS.GIF?E5", R.drawable.euros_15_selector, "" );
		super.ajouterFichierAssocie( "C:\\DEVPC-\\SOFTS\\LSMOBILE\\CALENDAR.PNG", R.drawable.calendar_14, "" );
		super.ajouterFichierAssocie( "C:\\DEVPC-\\SOFTS\\LSMOBILE\\ACTIVANDROID 4-HOLOLIGHT_SELECT.PNG?E5_3NP_4_4_4_4", R.drawable.activandroid_4_hololight_select_13_np3_4_4_4_4_selector, "" );
		super.ajouterFichierAssocie( "C:\\DEVPC-\\SOFTS\\LSMOBILE\\ACTIVANDROID 4-HOLOLIGHT_EDT.PNG?E5_3NP_8_8_8_8", R.drawable.activandroid_4_hololight_edt_12_np3_8_8_8_8_selector, "" );
		super.ajouterFichierAssocie( "C:\\DEVPC-\\SOFTS\\LSMOBILE\\ACTIVANDROID 4-HOLOLIGHT_CBOX.PNG?E12_A1A6A1A6A1A6A1A6A1A6A1A6_Radio", R.drawable.activandroid_4_hololight_cbox_11_selector_anim, "" );
		super.ajouterFichierAssocie( "C:\\DEVPC-\\SOFTS\\LSMOBILE\\ACTIVANDROID 4-HOLOLIGHT_BTN_STD.PNG?E5_3NP_9_6_10_10", R.drawable.activandroid_4_hololight_btn_std_10_np3_9_6_10_10_selector, "" );
		super.ajouterFichierAssocie( "C:\\devpc-\\softs\\LSMOBILE\\ACTIVANDROID 4-HOLOLIGHT_COMBO.PNG?E5_3NP_36_1_46_8", R.drawable.activandroid_4_hololight_combo_9_np3_36_1_46_8_selector, "" );
		super.ajouterFichierAssocie( "C:\\devpc-\\softs\\LSMOBILE\\MATERIAL DESIGN GREY_EDT.PNG?E5_3NP_8_8_8_8", R.drawable.material_design_grey_edt_8_np3_8_8_8_8_selector, "" );
		super.ajouterFichierAssocie( "C:\\devpc-\\softs\\LSMOBILE\\MATERIAL DESIGN GREY_CBOX.PNG?E12_Radio", R.drawable.material_design_grey_cbox_7_selector, "" );
		super.ajouterFichierAssocie( "C:\\devpc-\\softs\\LSMOBILE\\LSC.JPG", R.drawable.lsc_6, "" );
		super.ajouterFichierAssocie( "C:\\devpc-\\softs\\LSMOBILE\\BANNIERELSI.GIF", R.drawable.bannierelsi_5, "" );
		super.ajouterFichierAssocie( "C:\\devpc-\\softs\\LSMOBILE\\BANNIEREGENERIQUE.GIF", R.drawable.bannieregenerique_4, "" );
		super.ajouterFichierAssocie( "C:\\devpc-\\softs\\LSMOBILE\\MATERIAL DESIGN GREY_BTN_STD.PNG?E5_3NP_10_10_10_10", R.drawable.material_design_grey_btn_std_3_np3_10_10_10_10_selector, "" );
	}
	/**
	 * The runtime entry point, which must call init before run, because run uses the project that
	 * init configured.
	 */
	static public class WDLanceur extends WDAbstractLanceur
	{
		@Override
		public void init()
		{
			// Passes null, so no command-line overrides reach initialiserProjet.
			GWDPLSMobile_InitProjet( null );
		}
		@Override
		public void run()
		{
			ms_Project.lancerProjet();
		}
	}

	static void GWDPLSMobile_InitProjet(String[] pSurchargeParamLigneCommande)
	{
		// Hands the project name and the application type string to the runtime together with any
		// overrides.
		ms_Project.initialiserProjet( "LSMobile", "Application Android", pSurchargeParamLigneCommande );
	}

	protected static void GWDPLSMobile_TermineProjet()
	{
		// Drops the shared instance, so WDLanceur.run and anything else reading ms_Project must
		// not be used after this call.
		ms_Project = null;
	}

	@Override
	public void runAutoProc()
	{
        // Delegates to fWD_notifMontre in the procedure collection named in the static block.
        GWDCPCOL_ProceduresGlobales.fWD_notifMontre();
	}
}
