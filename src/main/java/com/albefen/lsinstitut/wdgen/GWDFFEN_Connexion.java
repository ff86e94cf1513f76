package com.albefen.lsinstitut.wdgen;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Window "FEN_Connexion": its controls and code are not in the first commit.
 */
public class GWDFFEN_Connexion extends WDFenetre
{
}
