// Stand-in for the absent runtime (fr.pcsoft.wdjava): an image control (an Android ImageView), with an optional context menu.
package fr.pcsoft.wdjava.ui.champs.image;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.menu.WDMenuContextuel;

public class WDChampImage extends WDChamp
{
	@Override
	protected View nouvelleVue(Context contexte)
	{
		ImageView vueImage = new ImageView(contexte);
		vueImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
		vueImage.setImageResource(idImage());
		return vueImage;
	}

	public void setMenuContextuel(WDMenuContextuel menu)
	{
		menuContextuel = menu;
	}

	/** The image's design-time path. */
	public void setValeurInitiale(String image)
	{
		this.image = image;
	}

	public void setTransparence(int transparence)
	{
	}

	public void setParamImage(int mode, int option, boolean hauteQualite, int zoom)
	{
	}

	public void setSymetrie(int symetrie)
	{
	}

	public void setZoneClicage(boolean zone)
	{
	}

	public void setPCodeMultitouch(boolean multitouch)
	{
	}

	public void setChargementEnTacheDeFond(boolean tacheDeFond)
	{
	}

	public void setOrientationExif(boolean exif)
	{
	}

	public void setParamAnimation(int type, int sens, boolean boucle, int duree, boolean option, boolean option2)
	{
	}

	public void setAnimationInitiale(boolean animation)
	{
	}
}
