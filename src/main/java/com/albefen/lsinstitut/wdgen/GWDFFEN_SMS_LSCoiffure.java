/*
 * Sets up a window with a history table and a last-check label, both built in creerChamps and
 * placed in initialiserObjet. init fills the table first, then the label. fWD_chargeTable reads
 * the FICSMS_UNITAIRE_HISTO_ENVOIS_CS records whose Usersmartphone key equals the global
 * GWDPLSMobile.vWD_wrkSAI_user, and adds one row per record. fWD_chargeInfo builds the label text
 * from two globals, the last check date and hour. Each procedure wraps its body in
 * initExecProcLocale and finExecProcLocale, with the closing call in a finally block.
 */
package com.albefen.lsinstitut.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;

/**
 * Window "FEN_SMS_LSCoiffure": the user's SMS send history and the last check, shown on opening and again when envoiSMS
 * runs the two procedures by name. The rest of the window is not in the first commit.
 */
public class GWDFFEN_SMS_LSCoiffure extends WDFenetre
{

  public GWDTABLE_Historique mWD_TABLE_Historique;

  public GWDLIB_DerniereVerif mWD_LIB_DerniereVerif;

  /**
   * Fills the table with the user's rows of the send history, in the order they were written.
   */
  public void fWD_chargeTable()
  {
    initExecProcLocale("ChargeTable");
    try
    {
      // The table is emptied first, so a second load replaces the rows rather than adding
      // duplicates below them.
      mWD_TABLE_Historique.supprimeTout();
      // Searches on the Usersmartphone key for the current user; when no record matches, hTrouve
      // is false at once and the table stays empty.
      WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("FICSMS_UNITAIRE_HISTO_ENVOIS_CS"),
          WDAPIHF.getRubriqueSansCasseNiAccent("Usersmartphone"),GWDPLSMobile.vWD_wrkSAI_user);
      while (WDAPIHF.hTrouve().getBoolean())
      {
        // Five values per row, in this order: send date, hour as HH:MM (for example 14:05), client
        // phone, message and result text.
        mWD_TABLE_Historique.ajouteLigne(
            WDAPIHF.getFichierSansCasseNiAccent("FICSMS_UNITAIRE_HISTO_ENVOIS_CS").getRubriqueSansCasseNiAccent("Dateenvoi"),
            WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("FICSMS_UNITAIRE_HISTO_ENVOIS_CS").getRubriqueSansCasseNiAccent("Heure"),"HH:MM"),
            WDAPIHF.getFichierSansCasseNiAccent("FICSMS_UNITAIRE_HISTO_ENVOIS_CS").getRubriqueSansCasseNiAccent("téléphoneclient"),
            WDAPIHF.getFichierSansCasseNiAccent("FICSMS_UNITAIRE_HISTO_ENVOIS_CS").getRubriqueSansCasseNiAccent("message2"),
            WDAPIHF.getFichierSansCasseNiAccent("FICSMS_UNITAIRE_HISTO_ENVOIS_CS").getRubriqueSansCasseNiAccent("résultatenvoitext"));
        // Moves on to the next record; without this call the loop would add the same record
        // forever.
        WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("FICSMS_UNITAIRE_HISTO_ENVOIS_CS"));
      }
    }
    finally
    {
      // Runs even if a read throws, so every initExecProcLocale call is matched by this one.
      finExecProcLocale();
    }
  }

  /**
   * Shows the date and time of the last check of the SMS to send.
   */
  public void fWD_chargeInfo()
  {
    initExecProcLocale("ChargeInfo");
    try
    {
      // The date is appended in its string form and the hour as HH:MM, so an hour of 9:30 ends the
      // text with " à 09:30".
      mWD_LIB_DerniereVerif.setValeur(new WDChaineU("Dernière vérification : ").opPlus(GWDPLSMobile.vWD_gdDerniereVerifSMSdate)
          .opPlus(" à ").opPlus(WDAPIDate.heureVersChaine(GWDPLSMobile.vWD_ghDerniereVerifSMSheure,"HH:MM")));
    }
    finally
    {
      finExecProcLocale();
    }
  }

  class GWDTABLE_Historique extends WDTable
  {

    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_SMS_LSCoiffure.this.getWDFenetreThis());
      super.setNom("TABLE_Historique");
      super.setPositionInitiale(
          2,
          40
          );
      // Spans y 40 to 428 (40 + 388), inside the window's 430 height and 4 px under the label.
      super.setTailleInitiale(
          316,
          388
          );
      super.terminerInitialisation();
    }
  }

  class GWDLIB_DerniereVerif extends WDLibelle
  {

    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_SMS_LSCoiffure.this.getWDFenetreThis());
      super.setNom("LIB_DerniereVerif");
      // Left blank here; fWD_chargeInfo sets the text when the window opens.
      super.setLibelle("");
      super.setPositionInitiale(
          2,
          2
          );
      // Spans y 2 to 36, just above the table.
      super.setTailleInitiale(
          316,
          34
          );
      super.terminerInitialisation();
    }
  }

  @Override
  public void init()
  {
    super.init();
    // Both loads need the controls that creerChamps and initialiserObjet have already set up.
    fWD_chargeTable();
    fWD_chargeInfo();
  }

  @Override
  protected void creerChamps()
  {
    this.mWD_TABLE_Historique = new GWDTABLE_Historique();
    this.mWD_LIB_DerniereVerif = new GWDLIB_DerniereVerif();
  }

  @Override
  public void initialiserObjet()
  {
    super.setNom("FEN_SMS_LSCoiffure");
    super.setTailleInitiale(
        320,
        430
        );
    this.mWD_TABLE_Historique.initialiserObjet();
    super.ajouter("TABLE_Historique",this.mWD_TABLE_Historique);
    this.mWD_LIB_DerniereVerif.initialiserObjet();
    super.ajouter("LIB_DerniereVerif",this.mWD_LIB_DerniereVerif);
    super.terminerInitialisation();
  }
}
