/*
 * Supplies fixed startup-screen settings: string resource ids for the title, version line and
 * loading message, loading animation switched on, and a text colour value. The background image
 * id, its display mode, the logo and the background colour are all 0, and the background is a
 * three-value gradient built by WDDegradeFactory.
 */
package com.albefen.lsinstitut.wdgen;

import com.albefen.lsinstitut.R;

import fr.pcsoft.wdjava.core.application.IWDSplashScreen;
import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;
import fr.pcsoft.wdjava.ui.style.degrade.WDDegradeFactory;

public class WDSplashScreenGen implements IWDSplashScreen
{

	@Override
	public int getIdImageFond()
	{
		// Zero is also returned for the logo, so no image resource id is given for either.
		return 0;
	}

	@Override
	public int getModeAffichageImageFond()
	{
		return 0;
	}

	@Override
	public int getIdNomApplication()
	{
        return R.string.splashscreen_title;
    }
				
	@Override
	public int getIdInfoVersion()
	{
        return R.string.splashscreen_version;
    }
				
	@Override
	public int getIdLogo()
	{
		return 0;
	}

	@Override
	public boolean isAvecAnimationChargement()
	{
		return true;
	}
	
	@Override
	public int getIdMessageChargement()
	{
        return R.string.splashscreen_message;
    }

	@Override
	public int getCouleurLibelle()
	{
		return 6645093;
	}

	@Override
	public int getCouleurFond()
	{
		return 0;
	}

	@Override
	public IWDDegrade getFondDegrade()
	{
		// The first and last of the three values are equal, and the 90 and the single 50 are
		// passed to creerDegrade_GEN unchanged.
		return WDDegradeFactory.creerDegrade_GEN(new int[]{
										    	 11842740,
										    	 16777215,
										    	 11842740 }, 
										    	 90,
										    	 new int[]{50} );
	}
			  		
}
// -----------------------------------------------------------------------------
// Class Description : Generic Splash Screen

// -----------------------------------------------------------------------------
