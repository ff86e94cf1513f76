/*
 * Sets up the sign-in window in a fixed order. creerChamps builds the code field, the password
 * field and the button; initialiserObjet then sizes the window to 320×430, initialises each
 * control, registers it under its name and ends with terminerInitialisation. init calls the global
 * connexionAuto as the window opens. A button click stores both fields with
 * WDAPIPersist.sauveParametre and calls connexionAuto again. The inner classes reach the fields
 * through GWDFFEN_Login.this, so they always act on their own window instance.
 */
package com.albefen.lsinstitut.wdgen;

import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisie;

/**
 * Window "FEN_Login", the first window: the controls the rest of the code fills in, and the sign-in through connexionAuto.
 */
public class GWDFFEN_Login extends WDFenetre
{

  public GWDSAI_code_utilisateur mWD_SAI_code_utilisateur;

  public GWDSAI_mot_de_passe mWD_SAI_mot_de_passe;

  public GWDBTN_SansNom3 mWD_BTN_SansNom3;

  /**
   * Code field placed at x 36, y 120 with size 250×48, so it spans x 36 to 286 inside the 320-wide
   * window.
   */
  class GWDSAI_code_utilisateur extends WDChampSaisie
  {

    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_Login.this.getWDFenetreThis());
      super.setNom("SAI_code_utilisateur");
      super.setLibelle("Code utilisateur");
      super.setPositionInitiale(
          36,
          120
          );
      super.setTailleInitiale(
          250,
          48
          );
      super.terminerInitialisation();
    }
  }

  /**
   * Password entry set by setMotDePasse(true); at y 180 it sits 12 px under the code field, whose
   * bottom edge is 120 + 48 = 168.
   */
  class GWDSAI_mot_de_passe extends WDChampSaisie
  {

    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_Login.this.getWDFenetreThis());
      super.setNom("SAI_mot_de_passe");
      super.setLibelle("Mot de passe");
      super.setMotDePasse(true);
      super.setPositionInitiale(
          36,
          180
          );
      super.setTailleInitiale(
          250,
          48
          );
      super.terminerInitialisation();
    }
  }

  /**
   * Button at y 250 with height 60, so its bottom edge is at 310 of the window's 430; a click on
   * it runs the sign-in.
   */
  class GWDBTN_SansNom3 extends WDBouton
  {

    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_Login.this.getWDFenetreThis());
      super.setNom("BTN_SansNom3");
      super.setLibelle("Connexion");
      super.setEtatInitial(0);
      super.setPositionInitiale(
          36,
          250
          );
      super.setTailleInitiale(
          250,
          60
          );
      // Calls the override below, which turns on click listening through activerEcouteurClic
      // before the control is finished.
      this.activerEcoute();
      super.terminerInitialisation();
    }

    @Override
    public void clicSurBoutonGauche()
    {
      // The framework's own click handling runs before the credentials are stored.
      super.clicSurBoutonGauche();
      // The typed credentials are saved under the keys that connexionAuto reads, then it signs in with them.
      WDAPIPersist.sauveParametre("login", GWDFFEN_Login.this.mWD_SAI_code_utilisateur);
      WDAPIPersist.sauveParametre("mdp", GWDFFEN_Login.this.mWD_SAI_mot_de_passe);
      GWDCPCOL_ProceduresGlobales.fWD_connexionAuto();
    }

    @Override
    public void activerEcoute()
    {
      super.activerEcouteurClic();
    }
  }

  @Override
  public void init()
  {
    super.init();
    // With saved credentials, the user is signed in at once and FEN_Menu opens.
    GWDCPCOL_ProceduresGlobales.fWD_connexionAuto();
  }

  @Override
  protected void creerChamps()
  {
    // creerChamps must run before initialiserObjet, which dereferences these three fields and
    // would throw NullPointerException if they were still null.
    this.mWD_SAI_code_utilisateur = new GWDSAI_code_utilisateur();
    this.mWD_SAI_mot_de_passe = new GWDSAI_mot_de_passe();
    this.mWD_BTN_SansNom3 = new GWDBTN_SansNom3();
  }

  @Override
  public void initialiserObjet()
  {
    super.setNom("FEN_Login");
    super.setTailleInitiale(
        320,
        430
        );
    // Each control is initialised before ajouter registers it, under the same name it gave itself
    // in setNom.
    this.mWD_SAI_code_utilisateur.initialiserObjet();
    super.ajouter("SAI_code_utilisateur",this.mWD_SAI_code_utilisateur);
    this.mWD_SAI_mot_de_passe.initialiserObjet();
    super.ajouter("SAI_mot_de_passe",this.mWD_SAI_mot_de_passe);
    this.mWD_BTN_SansNom3.initialiserObjet();
    super.ajouter("BTN_SansNom3",this.mWD_BTN_SansNom3);
    // The window's initialisation is closed only after all three controls have been added.
    super.terminerInitialisation();
  }

  /**
   * The activity looks the window up in GWDPLSMobile.ms_Project, so that project object and its
   * mWD_FEN_Login must exist when the activity asks for it.
   */
  public static class WDActiviteFenetre extends WDActivite
  {
    /**
     * The activity shows the project's single FEN_Login instance, not a new window.
     */
    @Override
    protected WDFenetre getFenetre() { return GWDPLSMobile.ms_Project.mWD_FEN_Login; }
  }
}
