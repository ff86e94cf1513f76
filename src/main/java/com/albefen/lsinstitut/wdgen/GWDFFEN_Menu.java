/*
 * Builds and runs the main menu window. creerChamps creates each control and the popup menu.
 * initialiserObjet then sets up the window and initialises and registers each control in a fixed
 * order, ending with the menu. When the window opens, init closes the evaluation and connection
 * windows if fenEtat reports 0 for them, shows one header image chosen by the shared gnWrksoft
 * value, sets TestPackBusiness from the current user's Paramètres_CS row, and arms a system timer
 * that calls envoiSMS. The client button checks TestPackBusiness, and the Planning button also
 * accepts the mp field of ficclient, before fWD_debranchementAgenda posts the stored credentials
 * as JSON and opens the agenda in the browser. The popup menu opens the settings or log windows,
 * or clears the stored credentials and returns to the login window.
 */
package com.albefen.lsinstitut.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIHttp;
import fr.pcsoft.wdjava.api.WDAPIMenu;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPITimer;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIVariant;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.WDVariant;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.net.http.WDHTTPReponse;
import fr.pcsoft.wdjava.net.http.WDHTTPRequete;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;

public class GWDFFEN_Menu extends WDFenetre
{

  /**
   * Every control field below is null until creerChamps assigns it, and initialiserObjet
   * dereferences each one, so creerChamps has to run before initialiserObjet.
   */
  public GWDBTN_Planning mWD_BTN_Planning;

  public GWDBTN_SMS mWD_BTN_SMS;

  public GWDBTN_SMS1 mWD_BTN_SMS1;

  public GWDBTN_chiffres mWD_BTN_chiffres;

  /**
   * Small image at the top right whose left click opens a popup menu; MENU_SansNom1 is attached to
   * it as its popup menu.
   */
  public GWDIMG_Menu_2 mWD_IMG_Menu_2;

  /**
   * The three header images share position (2,2) and width 316 and overlap; init makes at most one
   * of them visible according to gnWrksoft.
   */
  public GWDIMG_entete mWD_IMG_entete;

  public GWDIMG_entetelsc mWD_IMG_entetelsc;

  public GWDIMG_entetelsi mWD_IMG_entetelsi;

  /**
   * Persistent switch that starts at "0"; its activerEcoute is empty, so no code in this class
   * reacts to it.
   */
  public GWDINT_memorisermdp mWD_INT_memorisermdp;

  public GWDINT_memoriseru mWD_INT_memoriseru;

  public GWDLIB_infoEnvoi mWD_LIB_infoEnvoi;

  /**
   * Popup menu holding the Paramètres, Log and Déconnexion options; it is added to the window with
   * ajouterMenuContextuel rather than ajouter.
   */
  public GWDMMENU_SansNom1 mWD_MENU_SansNom1;

  /**
   * Logs in to the agenda service with the saved credentials and opens the agenda
   * in the browser with the returned token.
   */
  public void fWD_debranchementAgenda()
  {
    // Opens the local-procedure context that the finally block closes, so the early return on a
    // network error and any exception still reach finExecProcLocale.
    initExecProcLocale("DebranchementAgenda");
    try
    {

      WDObjet vWD_sSAI_code_utilisateur = new WDChaineA();
      WDObjet vWD_sSAI_mot_de_passe = new WDChaineA();
      WDObjet vWD_sRequestUrl = new WDChaineU();
      WDObjet vWD_sPostParameter = new WDChaineA();
      WDObjet vWD_nf = new WDChaineA();
      WDObjet vWD_reponse = new WDVariant();

      // Reads the credentials persisted under the keys "login" and "mdp"; the Déconnexion option
      // deletes these same two keys.
      vWD_sSAI_code_utilisateur.setValeur(WDAPIPersist.chargeParametre("login"));
      vWD_sSAI_mot_de_passe.setValeur(WDAPIPersist.chargeParametre("mdp"));
      vWD_sRequestUrl.setValeur("https://connexion.example/login");
      // Both values pass through echappeJson before chaineConstruit puts them in place of %1 and
      // %2. For example, the password a"b goes into the body as a\"b, so the quote cannot end the
      // JSON string early.
      vWD_sPostParameter
         .setValeur(
            WDAPIChaine.chaineConstruit(
               new WDChaineU("{\"login\":\"%1\",\"password\":\"%2\"}"),
               new String[] { echappeJson(vWD_sSAI_code_utilisateur.getString()), echappeJson(vWD_sSAI_mot_de_passe.getString()) }
            )
         );
      // The request is configured entirely through properties: URL, method, content type and then
      // the body built above.
      WDObjet vWD_request = new WDInstance(new WDHTTPRequete());
      vWD_request.setProp(EWDPropriete.PROP_URL,vWD_sRequestUrl);
      vWD_request.setProp(EWDPropriete.PROP_METHODE,2);
      vWD_request.setProp(EWDPropriete.PROP_CONTENTTYPE,"application/json");
      vWD_request.setProp(EWDPropriete.PROP_CONTENU,vWD_sPostParameter);
      WDObjet vWD_restReponse = new WDInstance(new WDHTTPReponse());
      // The response object is filled with whatever HTTPEnvoie returns; failure is reported
      // through the ErreurDetectee flag, not by an exception.
      vWD_restReponse.setValeur(WDAPIHttp.HTTPEnvoie(vWD_request));
      // Checked right after the send, so it reflects that call. On error the user sees a message
      // and the method returns without opening the browser.
      if (WDObjet.ErreurDetectee.getBoolean())
      {
         WDAPIDialogue.info("Pas de connexion ou connexion instable, Vérifiez votre connexion ou réessayez ultérieurement");
         return;
      }

      // Compared for exact equality with the whole body. Only a body of exactly "Not Found" opens
      // the agenda's base address without a token; any other body, including a longer error text,
      // goes to the JSON branch.
      vWD_nf.setValeur("Not Found");
      if (vWD_restReponse.getProp(EWDPropriete.PROP_CONTENU).opEgal(vWD_nf))
      {
         WDAPIDivers.navigateurLanceAppli("https://agenda.example");
      }
      else
      {
         // Parses the body into a variant so that its "token" member can be read by name.
         vWD_reponse.setValeur(WDAPIVariant.jsonVersVariant(vWD_restReponse.getProp(EWDPropriete.PROP_CONTENU)));
         // The token is appended directly after "token="; for example, a token abc gives the
         // address ending in /agenda/?token=abc.
         WDAPIDivers.navigateurLanceAppli(new WDChaineU("https://agenda.example/agenda/?token=").opPlus(vWD_reponse.get("token")).getString());
      }
    }
    finally
    {
      finExecProcLocale();
    }
  }

  private static String echappeJson(String s)
  {
    // The input length is only the starting capacity; each escape makes the output longer, and the
    // builder grows as needed.
    StringBuilder sb = new StringBuilder(s.length());
    for (char c : s.toCharArray())
    {
      if (c == '"' || c == '\\')
      {
        sb.append('\\').append(c);
      }
      else if (c < 0x20)
      {
        sb.append(String.format("\\u%04x", (int) c));
      }
      else
      {
        sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Holds the window's pack flag: 0 by default, set to 1 by init when the user's
   * lsagendaactivation is 1, and read by the Planning and client-file buttons. Until
   * declarerGlobale runs it only refers to the unallocated placeholder.
   */
  public WDObjet vWD_TestPackBusiness = WDVarNonAllouee.ref;

  @Override
  public void declarerGlobale(WDObjet[] _param_tabParam) {
    this.vWD_TestPackBusiness = new WDReel();
    this.vWD_TestPackBusiness.setValeur(0);
    super.ajouterVariableGlobale("TestPackBusiness",this.vWD_TestPackBusiness);
  }

  @Override
  public void init()
  {
    // The base window's init runs before this window's own steps.
    super.init();
    // Req receives the single-column query below. nRecupTempo and nHeure hold the two possible
    // timer intervals.
    WDObjet vWD_Req = new WDSourceDonnees();
    WDObjet vWD_nRecupTempo = new WDEntier();
    WDObjet vWD_nHeure = new WDEntier();

    // The two windows are checked independently; each one is closed only when fenEtat returns 0
    // for it.
    if (WDAPIFenetre.fenEtat(GWDPLSMobile.ms_Project.mWD_FEN_Evaluation).opEgal(0))
    {
      WDAPIFenetre.ferme(GWDPLSMobile.ms_Project.mWD_FEN_Evaluation);
    }
    if (WDAPIFenetre.fenEtat(GWDPLSMobile.ms_Project.mWD_FEN_Connexion).opEgal(0))
    {
      WDAPIFenetre.ferme(GWDPLSMobile.ms_Project.mWD_FEN_Connexion);
    }

    // Three separate tests, not else-if. "LSC", "LSI" and the empty string each show exactly one
    // header. Any other value matches none of them and leaves the three images with the visibility
    // they already have.
    if (GWDPLSMobile.vWD_gnWrksoft.opEgal("LSC"))
    {
      this.mWD_IMG_entetelsc.setVisible(true);
      this.mWD_IMG_entetelsi.setVisible(false);
      this.mWD_IMG_entete.setVisible(false);
    }

    if (GWDPLSMobile.vWD_gnWrksoft.opEgal("LSI"))
    {
      this.mWD_IMG_entetelsc.setVisible(false);
      this.mWD_IMG_entetelsi.setVisible(true);
      this.mWD_IMG_entete.setVisible(false);
    }

    if (GWDPLSMobile.vWD_gnWrksoft.opEgal(""))
    {
      this.mWD_IMG_entetelsc.setVisible(false);
      this.mWD_IMG_entetelsi.setVisible(false);
      this.mWD_IMG_entete.setVisible(true);
    }

    ((WDSourceDonnees)vWD_Req).setNomSource("Req");
    // Quotes in the user name are doubled so they stay inside the SQL literal
    WDAPIHF.hExecuteRequeteSQL(vWD_Req,new WDChaineU("SELECT lsagendaactivation FROM Paramètres_CS  where Usersmartphone = '").opPlus(GWDPLSMobile.vWD_wrkSAI_user.getString().replace("'", "''")).opPlus("' ").getString());
    // Only the first returned row is read. When no row exists, hEnDehors is true and the flag
    // keeps its value.
    WDAPIHF.hLitPremier(vWD_Req);
    if (!WDAPIHF.hEnDehors(vWD_Req).getBoolean())
    {
      // Only a value equal to 1 sets the flag. Any other value leaves it as it was, and nothing in
      // init sets it back to 0.
      if (vWD_Req.get("lsagendaactivation").opEgal(1))
      {
        this.vWD_TestPackBusiness.setValeur(1);
      }
    }

    // An interval persisted under "tempo" takes precedence over the one derived from gnHeureTimer.
    vWD_nRecupTempo.setValeur(WDAPIPersist.chargeParametre("tempo"));
    // The default interval is 60 times gnHeureTimer; for example, gnHeureTimer 2 gives 120.
    vWD_nHeure.setValeur(new WDEntier(60).opMult(GWDPLSMobile.vWD_gnHeureTimer));

    // With tempo 0 the timer uses nHeure and gnTempsTimer is left unchanged. Otherwise tempo is
    // copied into the shared gnTempsTimer and used as the interval; for example, tempo 300 arms
    // envoiSMS every 300. gnTempsTimerAvant is not updated here, so the next child-window close
    // compares gnTempsTimer against whatever value it held before.
    if (vWD_nRecupTempo.opEgal(0))
    {
      WDAPITimer.timerSys(new WDChaineU("COL_ProcéduresGlobales.envoiSMS"),vWD_nHeure.getInt(),1L);
    }
    else
    {
      GWDPLSMobile.vWD_gnTempsTimer.setValeur(vWD_nRecupTempo);
      WDAPITimer.timerSys(new WDChaineU("COL_ProcéduresGlobales.envoiSMS"),GWDPLSMobile.vWD_gnTempsTimer.getInt(),1L);
    }
    WDAPIVM.multitache(10);

    // Sends once immediately on the first opening in an application run, then clears the shared
    // flag so later openings rely on the timer alone.
    if (GWDPLSMobile.vWD_gbLancementApplication.opEgal(true))
    {
      GWDCPCOL_ProceduresGlobales.fWD_envoiSMS();
      GWDPLSMobile.vWD_gbLancementApplication.setValeur(false);
    }

    // Called on every opening of the window, after the timer is armed.
    GWDCPCOL_ProceduresGlobales.fWD_evaluationNotif();
  }

  @Override
  public void fermetureFenetreFille()
  {
    super.fermetureFenetreFille();
    // Re-arms envoiSMS after a child window closes, but only when gnTempsTimer is non-zero and
    // differs from the last interval armed. For example, Avant 300 and Temps 600 re-arms with 600
    // and stores 600. A later close with Temps still 600 does nothing.
    // The single & evaluates both comparisons. Both are plain reads, so the result is the same as
    // with &&.
    if (GWDPLSMobile.vWD_gnTempsTimer.opDiff(0) & GWDPLSMobile.vWD_gnTempsTimer.opDiff(GWDPLSMobile.vWD_gnTempsTimerAvant))
    {
      WDAPITimer.timerSys(new WDChaineU("COL_ProcéduresGlobales.envoiSMS"),GWDPLSMobile.vWD_gnTempsTimer.getInt(),1L);
      GWDPLSMobile.vWD_gnTempsTimerAvant.setValeur(GWDPLSMobile.vWD_gnTempsTimer);
    }
  }

  @Override
  public void activerEcoute()
  {
  }

  /**
   * The constructor creates the options, and initialiserSousObjets initialises and adds them in
   * the order Paramètres, Log, Déconnexion. Their setNumero values 4, 3 and 2 run in the opposite
   * direction.
   */
  class GWDMMENU_SansNom1 extends WDMenuContextuel
  {

    public GWDMOPT_Deconnexion mWD_OPT_Deconnexion;

    public GWDMOPT_Log mWD_OPT_Log;

    public GWDMOPT_Parametre mWD_OPT_Parametre;

    /**
     * Only creates the option objects. Their configuration waits until initialiserSousObjets runs
     * from initialiserObjet.
     */
    GWDMMENU_SansNom1()
    {
      this.mWD_OPT_Parametre = new GWDMOPT_Parametre(true);
      this.mWD_OPT_Log = new GWDMOPT_Log(true);
      this.mWD_OPT_Deconnexion = new GWDMOPT_Deconnexion(true);
    }

    @Override
    public void initialiserSousObjets()
    {
      // Each option is configured before it is added, so the menu never holds an option that has
      // not been initialised.
      this.mWD_OPT_Parametre.initialiserObjet();
      super.ajouterMenu(this.mWD_OPT_Parametre);
      this.mWD_OPT_Log.initialiserObjet();
      super.ajouterMenu(this.mWD_OPT_Log);
      this.mWD_OPT_Deconnexion.initialiserObjet();
      super.ajouterMenu(this.mWD_OPT_Deconnexion);
    }

    @Override
    public void initialiserObjet()
    {
      // The menu's window, name and styles are set before the options are initialised, because
      // each option names this menu as its container in its own initialiserObjet.
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_Menu.this.getWDFenetreThis());
      super.setQuid(2888809666472651116L);
      super.setNom("MENU_SansNom1");
      super.setType(40001);
      super.setTitreMenu("");
      super.setStyleOptionRepos(
          -16777215,
          -16777215,
          GWDFFEN_Menu.this.creerPolice_GEN("Segoe UI",-12.0,0)
          );
      super.setStyleOptionSurvol(
          -16777215,
          -16777215,
          GWDFFEN_Menu.this.creerPolice_GEN("Segoe UI",-12.0,0)
          );
      // This is the window's empty activerEcoute, not a listener on the menu.
      GWDFFEN_Menu.this.activerEcoute();
      this.initialiserSousObjets();
    }

    @Override
    public boolean isModeActionBar()
    {
      return false;
    }

    class GWDMOPT_Deconnexion extends WDOptionMenu
    {

      public GWDMOPT_Deconnexion(boolean actif)
      {
        super(actif);
      }

      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_Menu.this.getWDFenetreThis());
        super.setConteneurMenu(GWDMMENU_SansNom1.this);
        super.setQuid(2888809666472716652L);
        super.setNom("OPT_Deconnexion");
        super.setType(40001);
        super.setLibelle("Déconnexion");
        super.setEtat(0);
        super.setImage("");
        super.setVisible(true);
        super.setCochee(false);
        super.setNumero(2);
        super.setAffichageDansActionBar(true);
        super.setIconePredefinie(-1);
        this.activerEcoute();
      }

      @Override
      public void selectionOptionMenu()
      {
        super.selectionOptionMenu();
        WDAPIPersist.supprimeParametre("login");
        WDAPIPersist.supprimeParametre("mdp");
        GWDPLSMobile.vWD_wrkSAI_user.setValeur("");
        GWDPLSMobile.ms_Project.getFEN_Login().mWD_SAI_code_utilisateur.setValeur("");
        GWDPLSMobile.ms_Project.getFEN_Login().mWD_SAI_mot_de_passe.setValeur("");
        GWDPLSMobile.ms_Project.getFEN_Login().mWD_BTN_SansNom3.setEtat(0);
        GWDPLSMobile.ms_Project.getFEN_Login().mWD_BTN_SansNom3.setLibelle("Connexion");
        WDAPIFenetre.ouvreFille(GWDPLSMobile.ms_Project.mWD_FEN_Login);
        WDAPIFenetre.ferme(GWDPLSMobile.ms_Project.mWD_FEN_Menu);
      }

      /**
       * Registers the selection listener. initialiserObjet calls it at its end, so
       * selectionOptionMenu can fire only on a fully configured option.
       */
      public void activerEcoute()
      {
        this.activerEcouteurSelectionMenu();
      }
    }

    class GWDMOPT_Log extends WDOptionMenu
    {

      public GWDMOPT_Log(boolean actif)
      {
        super(actif);
      }

      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_Menu.this.getWDFenetreThis());
        super.setConteneurMenu(GWDMMENU_SansNom1.this);
        super.setQuid(2888810044430319916L);
        super.setNom("OPT_Log");
        super.setType(40001);
        super.setLibelle("Log");
        super.setEtat(0);
        super.setImage("");
        super.setVisible(true);
        super.setCochee(false);
        super.setNumero(3);
        super.setAffichageDansActionBar(true);
        super.setIconePredefinie(-1);
        this.activerEcoute();
      }

      @Override
      public void selectionOptionMenu()
      {
        super.selectionOptionMenu();
        WDAPIFenetre.ouvreFille(GWDPLSMobile.ms_Project.mWD_FEN_Log);
      }

      public void activerEcoute()
      {
        this.activerEcouteurSelectionMenu();
      }
    }

    class GWDMOPT_Parametre extends WDOptionMenu
    {

      public GWDMOPT_Parametre(boolean actif)
      {
        super(actif);
      }

      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_Menu.this.getWDFenetreThis());
        super.setConteneurMenu(GWDMMENU_SansNom1.this);
        super.setQuid(2894350092617954053L);
        super.setNom("OPT_Paramètre");
        super.setType(40001);
        super.setLibelle("Paramètres");
        super.setEtat(0);
        super.setImage("");
        super.setVisible(true);
        super.setCochee(false);
        super.setNumero(4);
        super.setAffichageDansActionBar(true);
        super.setIconePredefinie(-1);
        this.activerEcoute();
      }

      @Override
      public void selectionOptionMenu()
      {
        super.selectionOptionMenu();
        WDAPIFenetre.ouvreFille(GWDPLSMobile.ms_Project.mWD_FEN_parametres);
      }

      public void activerEcoute()
      {
        this.activerEcouteurSelectionMenu();
      }
    }
  }

  class GWDBTN_Planning extends WDBouton
  {

    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_Menu.this.getWDFenetreThis());
      super.setQuid(2910783548017222889L);
      super.setChecksum("771971648");
      super.setNom("BTN_Planning");
      super.setType(4);
      super.setLibelle("Planning");
      super.setMenuContextuelSysteme();
      super.setNote("","");
      super.setNavigable(true);
      super.setEtatInitial(0);
      // The four large buttons share x 36 and size 250x60 and sit at y 122, 199, 276 and 353, each
      // 77 pixels apart: 60 of button height plus a 17-pixel gap.
      super.setPositionInitiale(
          36,
          353
          );
      super.setTailleInitiale(
          250,
          60
          );
      super.setPlan(0);
      super.setImageEtat(1);
      super.setImageFondEtat(5);
      super.setTailleMin(
          0,
          0
          );
      super.setTailleMax(
          java.lang.Integer.MAX_VALUE,
          java.lang.Integer.MAX_VALUE
          );
      super.setVisibleInitial(true);
      super.setAltitude(11);
      super.setAncrageInitial(
          5,
          0,
          1000,
          500,
          500
          );
      // Tab order across the window: BTN_chiffres 1, INT_memoriseru 2, INT_memorisermdp 3, BTN_SMS
      // 4, BTN_SMS1 5 and this button 6.
      super.setNumTab(6);
      super.setLettreAppel(65535);
      super.setTypeBouton(0);
      super.setTypeActionPredefinie(0);
      super.setBoutonOnOff(false);
      super.setTauxParallaxe(
          0,
          0
          );
      super.setLibelleVAlign(1);
      super.setLibelleHAlign(4);
      super.setPresenceLibelle(true);
      super.setImage(
          "C:\\dev-\\softs\\LSMOBILE\\calendar.png"
          ,
          0,
          2,
          1,
          null,
          null,
          null
          );
      super.setStyleLibelleRepos(
          3158064,
          creerPolice_GEN("Droid Sans",-9.0,0),
          0,
          8421504
          );
      super.setStyleLibelleSurvol(
          3158064,
          creerPolice_GEN("Droid Sans",-9.0,0),
          0,
          8421504
          );
      super.setStyleLibelleEnfonce(
          3158064,
          creerPolice_GEN("Droid Sans",-9.0,0),
          0,
          8421504
          );
      super.setCadreRepos(WDCadreFactory.creerCadre_GEN(27,-1,-1,-234881024,4,4,1,1));
      super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27,-1,-1,-234881024,4,4,1,1));
      super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27,-1,-1,-234881024,4,4,1,1));
      super.setImageFond9Images(
          new int[] {1,4,1,2,2,2,1,4,1},
          10,
          10,
          6,
          9
          );
      super.setImageFond("",1,0,2,1);
      // The click listener is registered before terminerInitialisation completes the control.
      this.activerEcoute();
      super.terminerInitialisation();
    }

    @Override
    public void clicSurBoutonGauche()
    {
      super.clicSurBoutonGauche();
      WDObjet vWD_sdReqIdClient = new WDSourceDonnees();

      // The password is given for ficclient before the query and the seek below access that file.
      WDAPIHF.hPasse(WDAPIHF.getFichierSansCasseNiAccent("ficclient"),"PLACEHOLDER_PASSWORD");

      ((WDSourceDonnees)vWD_sdReqIdClient).setNomSource("sdReqIdClient");
      // The user name passes through sansEspace and has its quotes doubled before being put into
      // the SQL literal.
      // A failed query only shows the HF error text. Execution still goes on to the pack check
      // below.
      if (!WDAPIHF.hExecuteRequeteSQL(vWD_sdReqIdClient,new WDChaineU("SELECT idficclient FROM FICCLIENT,FICSuivicontroleutilisateurIPN_CS WHERE FICCLIENT.idpaypal = FICSuivicontroleutilisateurIPN_CS.Payeur_id and mobileuser='")
          .opPlus(WDAPIChaine.sansEspace(GWDPLSMobile.vWD_wrkSAI_user).getString().replace("'", "''")).opPlus("' ").getString()).getBoolean())
      {
        WDAPIDialogue.erreur(WDAPIHF.hErreurInfo().getString());
      }
      else
      {
        // Only the first joined row is used. The seek on idficclient makes that client the current
        // ficclient record, which the mp test below reads.
        WDAPIHF.hLitPremier(vWD_sdReqIdClient);
        WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ficclient"),WDAPIHF.getRubriqueSansCasseNiAccent("idficclient"),vWD_sdReqIdClient.get("idficclient"));
      }
      // mp is read from the current record of the ficclient file (the user's client, read above),
      // not from a column of sdReqIdClient.
      // Access is granted when either the window's pack flag is 1 or mp is 1. The single | reads
      // mp even when the flag already grants access.
      if (GWDFFEN_Menu.this.vWD_TestPackBusiness.opEgal(1) | WDAPIHF.getFichierSansCasseNiAccent("ficclient").getRubriqueSansCasseNiAccent("mp").opEgal(1))
      {
        // The browser is opened only through the credential login in fWD_debranchementAgenda; this
        // handler never builds the agenda address itself.
        GWDFFEN_Menu.this.fWD_debranchementAgenda();
      }
      else
      {
        WDAPIDialogue.info("Cette fonctionnalité nécessite une souscription au Pack Business, contactez EDITEUR. www.editeur.example");
      }
    }

    @Override
    public void activerEcoute()
    {
      // Registers the click listener so that clicSurBoutonGauche is called.
      super.activerEcouteurClic();
    }
  }

  class GWDIMG_Menu_2 extends WDChampImage
  {

    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_Menu.this.getWDFenetreThis());
      super.setQuid(2910343468737472694L);
      super.setChecksum("1021138157");
      super.setNom("IMG_Menu_2");
      super.setType(30001);
      super.setLibelle("");
      // MENU_SansNom1 already exists here because creerChamps creates it. Its own initialiserObjet
      // runs last in the window's initialiserObjet, after this image has attached it.
      super.setMenuContextuel(GWDFFEN_Menu.this.mWD_MENU_SansNom1);
      super.setNote("","");
      super.setNavigable(false);
      super.setEtatInitial(0);
      // At x 275 with width 40, the image ends at x 315, inside the window's 320-pixel initial
      // width.
      super.setPositionInitiale(
          275,
          49
          );
      super.setTailleInitiale(
          40,
          40
          );
      super.setValeurInitiale("C:\\dev-\\softs\\LSMOBILE\\menu-grey.png"
          );
      super.setPlan(0);
      super.setTailleMin(
          0,
          0
          );
      super.setTailleMax(
          java.lang.Integer.MAX_VALUE,
          java.lang.Integer.MAX_VALUE
          );
      super.setVisibleInitial(true);
      super.setAltitude(10);
      super.setAncrageInitial(
          4,
          1000,
          1000,
          1000,
          1000
          );
      super.setTransparence(1);
      super.setParamImage(
          6,
          0,
          true,
          100
          );
      super.setSymetrie(0);
      super.setZoneClicage(true);
      super.setPCodeMultitouch(false);
      super.setChargementEnTacheDeFond(false);
      super.setOrientationExif(false);
      super.setParamAnimation(
          1,
          1,
          false,
          300,
          true,
          false
          );
      super.setAnimationInitiale(false);
      super.setTauxParallaxe(
          0,
          0
          );
      super.setPresenceLibelle(false);
      super.setStyleLibelle(
          0,
          creerPolice_GEN("Droid Sans",-9.0,0),
          -1,
          0,
          8421504
          );
      super.setCadreExterieur(
          WDCadreFactory.creerCadre_GEN(1,14540253,6118749,-1,4,4,0,1),0,
          0,
          0,
          0
          );
      this.activerEcoute();
      super.terminerInitialisation();
    }

    @Override
    public void clicSurBoutonGauche()
    {
      super.clicSurBoutonGauche();
      // Calls ouvreMenuContextuel with no argument on each left click; the popup menu attached to
      // this image above is MENU_SansNom1.
      WDAPIMenu.ouvreMenuContextuel();
    }

    @Override
    public void activerEcoute()
    {
      super.activerEcouteurClic();
    }
  }

  class GWDLIB_infoEnvoi extends WDLibelle
  {

    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_Menu.this.getWDFenetreThis());
      super.setQuid(2896577101844437527L);
      super.setChecksum("740988150");
      super.setNom("LIB_infoEnvoi");
      super.setType(3);
      super.setTypeSaisie(0);
      super.setMasqueSaisie(new WDChaineU("0"));
      super.setLibelle("");
      super.setNote("","");
      super.setEtatInitial(0);
      // Sits at y 402 with height 26, so it ends at 428 in the 430-high window, below the Planning
      // button, which ends at 413.
      super.setPositionInitiale(
          2,
          402
          );
      super.setTailleInitiale(
          316,
          26
          );
      super.setPlan(0);
      super.setCadrageHorizontal(1);
      super.setCadrageVertical(1);
      super.setTailleMin(
          0,
          0
          );
      super.setTailleMax(
          java.lang.Integer.MAX_VALUE,
          java.lang.Integer.MAX_VALUE
          );
      super.setVisibleInitial(true);
      super.setAltitude(9);
      super.setAncrageInitial(
          5,
          0,
          1000,
          500,
          1000
          );
      super.setEllipse(0);
      super.setTauxParallaxe(
          0,
          0
          );
      super.setPresenceLibelle(true);
      super.setStyleLibelle(
          5263440,
          -1,
          creerPolice_GEN("Roboto",-8.0,2),
          3,
          0,
          8421504
          );
      super.setCadreExterieur(
          WDCadreFactory.creerCadre_GEN(1,14540253,6118749,-1,4,4,1,1),0,
          0,
          0,
          0
          );
      this.activerEcoute();
      super.terminerInitialisation();
    }

    /**
     * Empty, so the label reacts to no events; no code in this class sets its caption after
     * initialisation.
     */
    @Override
    public void activerEcoute()
    {
    }
  }

  class GWDIMG_entetelsi extends WDChampImage
  {

    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_Menu.this.getWDFenetreThis());
      super.setQuid(2789546413986239887L);
      super.setChecksum("953407870");
      super.setNom("IMG_entetelsi");
      super.setType(30001);
      super.setLibelle("");
      super.setMenuContextuelSysteme();
      super.setNote("","");
      super.setNavigable(false);
      super.setEtatInitial(0);
      // The three header images use heights 41, 40 and 39 at the same origin. Their altitudes 8, 7
      // and 4 set which one lies on top where they overlap.
      super.setPositionInitiale(
          2,
          2
          );
      super.setTailleInitiale(
          316,
          41
          );
      super.setValeurInitiale("C:\\dev-\\softs\\LSMOBILE\\bannierelsi.gif"
          );
      super.setPlan(0);
      super.setTailleMin(
          0,
          0
          );
      super.setTailleMax(
          java.lang.Integer.MAX_VALUE,
          java.lang.Integer.MAX_VALUE
          );
      super.setVisibleInitial(true);
      super.setAltitude(8);
      super.setAncrageInitial(
          8,
          1000,
          1000,
          500,
          1000
          );
      super.setTransparence(1);
      super.setParamImage(
          2097155,
          0,
          true,
          100
          );
      super.setSymetrie(0);
      super.setZoneClicage(true);
      super.setPCodeMultitouch(false);
      super.setChargementEnTacheDeFond(false);
      super.setOrientationExif(false);
      super.setParamAnimation(
          1,
          1,
          false,
          300,
          true,
          false
          );
      super.setAnimationInitiale(false);
      super.setTauxParallaxe(
          0,
          0
          );
      super.setPresenceLibelle(false);
      super.setStyleLibelle(
          0,
          creerPolice_GEN("Droid Sans",-9.0,0),
          -1,
          0,
          8421504
          );
      super.setCadreExterieur(
          WDCadreFactory.creerCadre_GEN(1,14540253,6118749,-1,4,4,0,1),0,
          0,
          0,
          0
          );
      this.activerEcoute();
      super.terminerInitialisation();
    }

    /**
     * Header images register no listeners and respond to no clicks.
     */
    @Override
    public void activerEcoute()
    {
    }
  }

  class GWDIMG_entetelsc extends WDChampImage
  {

    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_Menu.this.getWDFenetreThis());
      super.setQuid(2789546212122140557L);
      super.setChecksum("952771405");
      super.setNom("IMG_entetelsc");
      super.setType(30001);
      super.setLibelle("");
      super.setMenuContextuelSysteme();
      super.setNote("","");
      super.setNavigable(false);
      super.setEtatInitial(0);
      super.setPositionInitiale(
          2,
          2
          );
      super.setTailleInitiale(
          316,
          40
          );
      super.setValeurInitiale("C:\\dev-\\softs\\LSMOBILE\\lsc.jpg"
          );
      super.setPlan(0);
      super.setTailleMin(
          0,
          0
          );
      super.setTailleMax(
          java.lang.Integer.MAX_VALUE,
          java.lang.Integer.MAX_VALUE
          );
      super.setVisibleInitial(true);
      super.setAltitude(7);
      super.setAncrageInitial(
          8,
          1000,
          1000,
          500,
          1000
          );
      super.setTransparence(1);
      super.setParamImage(
          2097155,
          0,
          true,
          100
          );
      super.setSymetrie(0);
      super.setZoneClicage(true);
      super.setPCodeMultitouch(false);
      super.setChargementEnTacheDeFond(false);
      super.setOrientationExif(false);
      super.setParamAnimation(
          1,
          1,
          false,
          300,
          true,
          false
          );
      super.setAnimationInitiale(false);
      super.setTauxParallaxe(
          0,
          0
          );
      super.setPresenceLibelle(false);
      super.setStyleLibelle(
          0,
          creerPolice_GEN("Droid Sans",-9.0,0),
          -1,
          0,
          8421504
          );
      super.setCadreExterieur(
          WDCadreFactory.creerCadre_GEN(1,14540253,6118749,-1,4,4,0,1),0,
          0,
          0,
          0
          );
      this.activerEcoute();
      super.terminerInitialisation();
    }

    @Override
    public void activerEcoute()
    {
    }
  }

  class GWDBTN_SMS1 extends WDBouton
  {

    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_Menu.this.getWDFenetreThis());
      super.setQuid(2789518840037859464L);
      super.setChecksum("695059523");
      super.setNom("BTN_SMS1");
      super.setType(4);
      // The \r\n splits the caption over two lines; BTN_SMS and BTN_chiffres do the same.
      super.setLibelle("  Fiches clients \r\nfiches techniques"
          );
      super.setMenuContextuelSysteme();
      super.setNote("","");
      super.setNavigable(true);
      super.setEtatInitial(0);
      super.setPositionInitiale(
          36,
          276
          );
      super.setTailleInitiale(
          250,
          60
          );
      super.setPlan(0);
      super.setImageEtat(1);
      super.setImageFondEtat(5);
      super.setTailleMin(
          0,
          0
          );
      super.setTailleMax(
          java.lang.Integer.MAX_VALUE,
          java.lang.Integer.MAX_VALUE
          );
      super.setVisibleInitial(true);
      super.setAltitude(6);
      super.setAncrageInitial(
          5,
          1000,
          1000,
          500,
          500
          );
      super.setNumTab(5);
      super.setLettreAppel(65535);
      super.setTypeBouton(0);
      super.setTypeActionPredefinie(0);
      super.setBoutonOnOff(false);
      super.setTauxParallaxe(
          0,
          0
          );
      super.setLibelleVAlign(1);
      super.setLibelleHAlign(4);
      super.setPresenceLibelle(true);
      super.setImage(
          "C:\\dev-\\softs\\LSMOBILE\\personne.png"
          ,
          0,
          2,
          1,
          null,
          null,
          null
          );
      super.setStyleLibelleRepos(
          0,
          creerPolice_GEN("Droid Sans",-9.0,0),
          0,
          8421504
          );
      super.setStyleLibelleSurvol(
          0,
          creerPolice_GEN("Droid Sans",-9.0,0),
          0,
          8421504
          );
      super.setStyleLibelleEnfonce(
          0,
          creerPolice_GEN("Droid Sans",-9.0,0),
          0,
          8421504
          );
      super.setCadreRepos(WDCadreFactory.creerCadre_GEN(27,-1,-1,-234881024,4,4,1,1));
      super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27,-1,-1,-234881024,4,4,1,1));
      super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27,-1,-1,-234881024,4,4,1,1));
      super.setImageFond9Images(
          new int[] {1,4,1,2,2,2,1,4,1},
          10,
          10,
          6,
          9
          );
      super.setImageFond("",1,0,1,1);
      this.activerEcoute();
      super.terminerInitialisation();
    }

    @Override
    public void clicSurBoutonGauche()
    {
      super.clicSurBoutonGauche();

      if (GWDFFEN_Menu.this.vWD_TestPackBusiness.opEgal(1))
      {
        WDAPIFenetre.ouvreFille(GWDPLSMobile.ms_Project.mWD_FEN_clienttechniques);
      }
      else
      {
        WDAPIDialogue.info("Cette fonctionnalité nécessite une souscription au Pack Business, contactez EDITEUR. www.editeur.example");
      }
    }

    @Override
    public void activerEcoute()
    {
      super.activerEcouteurClic();
    }
  }

  class GWDBTN_SMS extends WDBouton
  {

    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_Menu.this.getWDFenetreThis());
      super.setQuid(2399797635053131468L);
      super.setChecksum("595061032");
      super.setNom("BTN_SMS");
      super.setType(4);
      super.setLibelle("Historique des\r\n  envois SMS"
          );
      super.setMenuContextuelSysteme();
      super.setNote("","");
      super.setNavigable(true);
      super.setEtatInitial(0);
      super.setPositionInitiale(
          36,
          199
          );
      super.setTailleInitiale(
          250,
          60
          );
      super.setPlan(0);
      super.setImageEtat(1);
      super.setImageFondEtat(5);
      super.setTailleMin(
          0,
          0
          );
      super.setTailleMax(
          java.lang.Integer.MAX_VALUE,
          java.lang.Integer.MAX_VALUE
          );
      super.setVisibleInitial(true);
      super.setAltitude(5);
      super.setAncrageInitial(
          5,
          1000,
          1000,
          500,
          500
          );
      super.setNumTab(4);
      super.setLettreAppel(65535);
      super.setTypeBouton(0);
      super.setTypeActionPredefinie(0);
      super.setBoutonOnOff(false);
      super.setTauxParallaxe(
          0,
          0
          );
      super.setLibelleVAlign(1);
      super.setLibelleHAlign(4);
      super.setPresenceLibelle(true);
      super.setImage(
          "C:\\dev-\\softs\\LSMOBILE\\smartphone.png"
          ,
          0,
          2,
          1,
          null,
          null,
          null
          );
      super.setStyleLibelleRepos(
          0,
          creerPolice_GEN("Droid Sans",-9.0,0),
          0,
          8421504
          );
      super.setStyleLibelleSurvol(
          0,
          creerPolice_GEN("Droid Sans",-9.0,0),
          0,
          8421504
          );
      super.setStyleLibelleEnfonce(
          0,
          creerPolice_GEN("Droid Sans",-9.0,0),
          0,
          8421504
          );
      super.setCadreRepos(WDCadreFactory.creerCadre_GEN(27,-1,-1,-234881024,4,4,1,1));
      super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27,-1,-1,-234881024,4,4,1,1));
      super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27,-1,-1,-234881024,4,4,1,1));
      super.setImageFond9Images(
          new int[] {1,4,1,2,2,2,1,4,1},
          10,
          10,
          6,
          9
          );
      super.setImageFond("",1,0,1,1);
      this.activerEcoute();
      super.terminerInitialisation();
    }

    @Override
    public void clicSurBoutonGauche()
    {
      super.clicSurBoutonGauche();
      WDAPIFenetre.ouvreFille(GWDPLSMobile.ms_Project.mWD_FEN_SMS_LSCoiffure);
    }

    @Override
    public void activerEcoute()
    {
      super.activerEcouteurClic();
    }
  }

  class GWDIMG_entete extends WDChampImage
  {

    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_Menu.this.getWDFenetreThis());
      super.setQuid(2399797635053065932L);
      super.setChecksum("594997320");
      super.setNom("IMG_entete");
      super.setType(30001);
      super.setLibelle("");
      super.setMenuContextuelSysteme();
      super.setNote("","");
      super.setNavigable(false);
      super.setEtatInitial(0);
      super.setPositionInitiale(
          2,
          2
          );
      super.setTailleInitiale(
          316,
          39
          );
      super.setValeurInitiale("C:\\dev-\\softs\\LSMOBILE\\bannieregenerique.gif"
          );
      super.setPlan(0);
      super.setTailleMin(
          0,
          0
          );
      super.setTailleMax(
          java.lang.Integer.MAX_VALUE,
          java.lang.Integer.MAX_VALUE
          );
      super.setVisibleInitial(true);
      super.setAltitude(4);
      super.setAncrageInitial(
          8,
          1000,
          1000,
          500,
          1000
          );
      super.setTransparence(1);
      super.setParamImage(
          2097155,
          0,
          true,
          100
          );
      super.setSymetrie(0);
      super.setZoneClicage(true);
      super.setPCodeMultitouch(false);
      super.setChargementEnTacheDeFond(false);
      super.setOrientationExif(false);
      super.setParamAnimation(
          1,
          1,
          false,
          300,
          true,
          false
          );
      super.setAnimationInitiale(false);
      super.setTauxParallaxe(
          0,
          0
          );
      super.setPresenceLibelle(false);
      super.setStyleLibelle(
          0,
          creerPolice_GEN("Droid Sans",-9.0,0),
          -1,
          0,
          8421504
          );
      super.setCadreExterieur(
          WDCadreFactory.creerCadre_GEN(1,14540253,6118749,-1,4,4,0,1),0,
          0,
          0,
          0
          );
      this.activerEcoute();
      super.terminerInitialisation();
    }

    @Override
    public void activerEcoute()
    {
    }
  }

  class GWDINT_memorisermdp extends WDInterrupteur
  {

    public GWDINT_memorisermdp_Option_0 mWD_INT_memorisermdp_Option_0;

    /**
     * The option object is created here, but it is added to the switch only later, in
     * initialiserSousObjets.
     */
    GWDINT_memorisermdp()
    {
      this.mWD_INT_memorisermdp_Option_0 = new GWDINT_memorisermdp_Option_0();
    }

    @Override
    public void initialiserSousObjets()
    {
      super.initialiserSousObjets();
      super.ajouterOption(this.mWD_INT_memorisermdp_Option_0);
      positionnerOptions();
    }

    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_Menu.this.getWDFenetreThis());
      super.setRectCompPrincipal(0,0,196,42);
      super.setQuid(2399797635052934860L);
      super.setChecksum("594864880");
      super.setNom("INT_memorisermdp");
      super.setType(5);
      super.setLibelle("");
      super.setMenuContextuelSysteme();
      super.setNote("","");
      super.setNavigable(true);
      super.setEtatInitial(0);
      // The x of 513 lies beyond the window's 320-pixel initial width; INT_memoriseru at x 520
      // does the same.
      super.setPositionInitiale(
          513,
          203
          );
      super.setTailleInitiale(
          196,
          42
          );
      super.setValeurInitiale("0");
      super.setPlan(0);
      super.setTailleMin(
          0,
          0
          );
      super.setTailleMax(
          java.lang.Integer.MAX_VALUE,
          java.lang.Integer.MAX_VALUE
          );
      super.setVisibleInitial(true);
      super.setAltitude(3);
      super.setAncrageInitial(
          0,
          1000,
          1000,
          1000,
          1000
          );
      super.setNumTab(3);
      super.setLettreAppel(65535);
      // Marked persistent, with an initial value of "0".
      super.setPersistant(true);
      super.setParamOptions(
          false,
          1,
          true,
          true,
          false
          );
      super.setTauxParallaxe(
          0,
          0
          );
      super.setPresenceLibelle(false);
      super.setStyleLibelle(
          0,
          creerPolice_GEN("Droid Sans",-9.0,0),
          -1,
          0,
          8421504
          );
      super.setCadreExterieur(
          WDCadreFactory.creerCadre_GEN(1,14540253,6118749,-1,4,4,1,1),0,
          0,
          0,
          0
          );
      super.setCadreInterne(
          WDCadreFactory.creerCadre_GEN(1,14540253,6118749,-1,4,4,1,1)
          );
      super.setParamAnimationChamp(
          18,
          19,
          300
          );
      super.setParamAnimationChamp(
          19,
          20,
          300
          );
      super.setImageCoche(
          "C:\\dev-\\softs\\LSMOBILE\\ActivAndroid 4-HoloLight_CBox.png?E12_A1A6A1A6A1A6A1A6A1A6A1A6_Radio"
          ,
          6
          );
      // The order is listener registration (empty here), then the option, then
      // terminerInitialisation.
      this.activerEcoute();
      this.initialiserSousObjets();
      super.terminerInitialisation();
    }

    class GWDINT_memorisermdp_Option_0 extends WDCaseACocher
    {

      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setLibelle("Mémoriser");
        super.setHauteurOption(0);
        // The option's font is created through the enclosing switch's creerPolice_GEN.
        super.setStyleLibelleOption(0,GWDINT_memorisermdp.this.creerPolice_GEN("Droid Sans",-9.0,0));
        super.terminerInitialisation();
      }
    }

    @Override
    public void activerEcoute()
    {
    }
  }

  class GWDINT_memoriseru extends WDInterrupteur
  {

    public GWDINT_memoriseru_Option_0 mWD_INT_memoriseru_Option_0;

    GWDINT_memoriseru()
    {
      this.mWD_INT_memoriseru_Option_0 = new GWDINT_memoriseru_Option_0();
    }

    @Override
    public void initialiserSousObjets()
    {
      // Same sequence as INT_memorisermdp: base sub-objects first, then the option is added, then
      // positionnerOptions.
      super.initialiserSousObjets();
      super.ajouterOption(this.mWD_INT_memoriseru_Option_0);
      positionnerOptions();
    }

    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_Menu.this.getWDFenetreThis());
      super.setRectCompPrincipal(0,0,196,42);
      super.setQuid(2399797635052803788L);
      super.setChecksum("594733808");
      super.setNom("INT_memoriseru");
      super.setType(5);
      super.setLibelle("");
      super.setMenuContextuelSysteme();
      super.setNote("","");
      super.setNavigable(true);
      super.setEtatInitial(0);
      super.setPositionInitiale(
          520,
          104
          );
      super.setTailleInitiale(
          196,
          42
          );
      super.setValeurInitiale("0");
      super.setPlan(0);
      super.setTailleMin(
          0,
          0
          );
      super.setTailleMax(
          java.lang.Integer.MAX_VALUE,
          java.lang.Integer.MAX_VALUE
          );
      super.setVisibleInitial(true);
      super.setAltitude(2);
      super.setAncrageInitial(
          0,
          1000,
          1000,
          1000,
          1000
          );
      super.setNumTab(2);
      super.setLettreAppel(65535);
      super.setPersistant(true);
      super.setParamOptions(
          false,
          1,
          true,
          true,
          false
          );
      super.setTauxParallaxe(
          0,
          0
          );
      super.setPresenceLibelle(false);
      super.setStyleLibelle(
          0,
          creerPolice_GEN("Droid Sans",-9.0,0),
          -1,
          0,
          8421504
          );
      super.setCadreExterieur(
          WDCadreFactory.creerCadre_GEN(1,14540253,6118749,-1,4,4,1,1),0,
          0,
          0,
          0
          );
      super.setCadreInterne(
          WDCadreFactory.creerCadre_GEN(1,14540253,6118749,-1,4,4,1,1)
          );
      super.setParamAnimationChamp(
          18,
          19,
          300
          );
      super.setParamAnimationChamp(
          19,
          20,
          300
          );
      super.setImageCoche(
          "C:\\dev-\\softs\\LSMOBILE\\ActivAndroid 4-HoloLight_CBox.png?E12_A1A6A1A6A1A6A1A6A1A6A1A6_Radio"
          ,
          6
          );
      this.activerEcoute();
      // The option is added after activerEcoute and before terminerInitialisation, as in the other
      // switch.
      this.initialiserSousObjets();
      super.terminerInitialisation();
    }

    @Override
    public void activerEcoute()
    {
    }

    class GWDINT_memoriseru_Option_0 extends WDCaseACocher
    {

      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setLibelle("Mémoriser");
        super.setHauteurOption(0);
        super.setStyleLibelleOption(0,GWDINT_memoriseru.this.creerPolice_GEN("Droid Sans",-9.0,0));
        super.terminerInitialisation();
      }
    }
  }

  class GWDBTN_chiffres extends WDBouton
  {

    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_Menu.this.getWDFenetreThis());
      super.setQuid(2399797635052738252L);
      super.setChecksum("594667816");
      super.setNom("BTN_chiffres");
      super.setType(4);
      super.setLibelle("Les résultats \r\ndu salon"
          );
      super.setMenuContextuelSysteme();
      super.setNote("","");
      super.setNavigable(true);
      super.setEtatInitial(0);
      super.setPositionInitiale(
          36,
          122
          );
      super.setTailleInitiale(
          250,
          60
          );
      super.setPlan(0);
      // This button's image state is 5, where the other three large buttons use 1.
      super.setImageEtat(5);
      super.setImageFondEtat(5);
      super.setTailleMin(
          0,
          0
          );
      super.setTailleMax(
          java.lang.Integer.MAX_VALUE,
          java.lang.Integer.MAX_VALUE
          );
      super.setVisibleInitial(true);
      super.setAltitude(1);
      super.setAncrageInitial(
          5,
          1000,
          1000,
          500,
          500
          );
      super.setNumTab(1);
      super.setLettreAppel(65535);
      super.setTypeBouton(0);
      super.setTypeActionPredefinie(0);
      super.setBoutonOnOff(false);
      super.setTauxParallaxe(
          0,
          0
          );
      super.setLibelleVAlign(1);
      super.setLibelleHAlign(4);
      super.setPresenceLibelle(true);
      super.setImage(
          "C:\\dev-\\softs\\LSMOBILE\\euros.gif?E5"
          ,
          0,
          2,
          5,
          null,
          null,
          null
          );
      super.setStyleLibelleRepos(
          0,
          creerPolice_GEN("Droid Sans",-9.0,0),
          0,
          8421504
          );
      super.setStyleLibelleSurvol(
          0,
          creerPolice_GEN("Droid Sans",-9.0,0),
          0,
          8421504
          );
      super.setStyleLibelleEnfonce(
          0,
          creerPolice_GEN("Droid Sans",-9.0,0),
          0,
          8421504
          );
      super.setCadreRepos(WDCadreFactory.creerCadre_GEN(27,-1,-1,-234881024,4,4,1,1));
      super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27,-1,-1,-234881024,4,4,1,1));
      super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27,-1,-1,-234881024,4,4,1,1));
      super.setImageFond9Images(
          new int[] {1,4,1,2,2,2,1,4,1},
          10,
          10,
          6,
          9
          );
      super.setImageFond("",1,0,1,1);
      this.activerEcoute();
      super.terminerInitialisation();
    }

    @Override
    public void clicSurBoutonGauche()
    {
      super.clicSurBoutonGauche();
      // Opens the salon results window as a child with no pack check.
      WDAPIFenetre.ouvreFille(GWDPLSMobile.ms_Project.mWD_FEN_LSCoiffure);
    }

    @Override
    public void activerEcoute()
    {
      super.activerEcouteurClic();
    }
  }

  /**
   * These overrides return fixed window settings read by the base window; none of them depends on
   * state.
   */
  @Override
  public boolean isUniteAffichageLogique()
  {
    return false;
  }

  @Override
  public int getModeActionBar()
  {
    return 0;
  }

  @Override
  public boolean isMaximisee()
  {
    return true;
  }

  @Override
  public boolean isAvecBarreDeTitre()
  {
    return true;
  }

  @Override
  public int getModeBarreSysteme()
  {
    return 1;
  }

  @Override
  public boolean isAvecAscenseurAuto()
  {
    return true;
  }

  @Override
  public boolean isThemeDark()
  {
    return false;
  }

  @Override
  public boolean isMasquageAutomatiqueActionBar()
  {
    return false;
  }

  /**
   * The name string is returned unchanged to the base window.
   */
  @Override
  public String getNomGabarit()
  {
    return "170 ACTIVANDROID 4-HOLOLIGHT#WM";
  }

  @Override
  protected void creerChamps()
  {
    this.mWD_BTN_chiffres = new GWDBTN_chiffres();
    this.mWD_INT_memoriseru = new GWDINT_memoriseru();
    this.mWD_INT_memorisermdp = new GWDINT_memorisermdp();
    this.mWD_IMG_entete = new GWDIMG_entete();
    this.mWD_BTN_SMS = new GWDBTN_SMS();
    this.mWD_BTN_SMS1 = new GWDBTN_SMS1();
    this.mWD_IMG_entetelsc = new GWDIMG_entetelsc();
    this.mWD_IMG_entetelsi = new GWDIMG_entetelsi();
    this.mWD_LIB_infoEnvoi = new GWDLIB_infoEnvoi();
    this.mWD_IMG_Menu_2 = new GWDIMG_Menu_2();
    this.mWD_BTN_Planning = new GWDBTN_Planning();
    this.mWD_MENU_SansNom1 = new GWDMMENU_SansNom1();
  }

  @Override
  public void initialiserObjet()
  {
    super.setQuid(2399797635052541644L);
    super.setChecksum("599089393");
    super.setNom("FEN_Menu");
    super.setType(1);
    super.setMenuContextuelSysteme();
    super.setNote(
        ""
        ,
        ""
        );
    super.setCouleur(0);
    super.setCouleurFond(16777215);
    super.setPositionInitiale(
        0,
        0
        );
    // 320x430 is the initial size, which the control positions above are laid out against;
    // isMaximisee returns true.
    super.setTailleInitiale(
        320,
        430
        );
    super.setTitre(" Menu");
    super.setTailleMin(
        -1,
        -1
        );
    super.setTailleMax(
        20000,
        20000
        );
    super.setVisibleInitial(true);
    super.setPersistant(true);
    super.setGFI(true);
    super.setAnimationFenetre(0);
    super.setImageFond(
        ""
        ,
        4,
        0,
        1
        );
    super.setCouleurTexteAutomatique(-201326592);
    super.setCouleurBarreSysteme(-16777215);
    // Runs the window's empty activerEcoute before any control is initialised.
    this.activerEcoute();
    this.mWD_BTN_chiffres.initialiserObjet();
    super.ajouter("BTN_chiffres",this.mWD_BTN_chiffres);
    this.mWD_INT_memoriseru.initialiserObjet();
    super.ajouter("INT_memoriseru",this.mWD_INT_memoriseru);
    this.mWD_INT_memorisermdp.initialiserObjet();
    super.ajouter("INT_memorisermdp",this.mWD_INT_memorisermdp);
    this.mWD_IMG_entete.initialiserObjet();
    super.ajouter("IMG_entete",this.mWD_IMG_entete);
    this.mWD_BTN_SMS.initialiserObjet();
    super.ajouter("BTN_SMS",this.mWD_BTN_SMS);
    this.mWD_BTN_SMS1.initialiserObjet();
    super.ajouter("BTN_SMS1",this.mWD_BTN_SMS1);
    this.mWD_IMG_entetelsc.initialiserObjet();
    super.ajouter("IMG_entetelsc",this.mWD_IMG_entetelsc);
    this.mWD_IMG_entetelsi.initialiserObjet();
    super.ajouter("IMG_entetelsi",this.mWD_IMG_entetelsi);
    this.mWD_LIB_infoEnvoi.initialiserObjet();
    super.ajouter("LIB_infoEnvoi",this.mWD_LIB_infoEnvoi);
    this.mWD_IMG_Menu_2.initialiserObjet();
    super.ajouter("IMG_Menu_2",this.mWD_IMG_Menu_2);
    this.mWD_BTN_Planning.initialiserObjet();
    super.ajouter("BTN_Planning",this.mWD_BTN_Planning);
    // Initialising the menu here, after IMG_Menu_2, also initialises its three options through
    // initialiserSousObjets.
    this.mWD_MENU_SansNom1.initialiserObjet();
    this.ajouterMenuContextuel(this.mWD_MENU_SansNom1);
    super.terminerInitialisation();
  }

  /**
   * Activity class whose getFenetre returns the project's FEN_Menu instance, which links the
   * platform activity to this window object.
   */
  public static class WDActiviteFenetre extends WDActivite
  {
    @Override
    protected WDFenetre getFenetre() { return GWDPLSMobile.ms_Project.mWD_FEN_Menu; }
  }
}
