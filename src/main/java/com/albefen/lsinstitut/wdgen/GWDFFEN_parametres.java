package com.albefen.lsinstitut.wdgen;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Window "FEN_paramètres": its controls and code are not in the first commit.
 */
public class GWDFFEN_parametres extends WDFenetre
{
}
