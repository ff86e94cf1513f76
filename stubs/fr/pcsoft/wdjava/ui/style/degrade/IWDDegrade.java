// Stand-in for the absent runtime (fr.pcsoft.wdjava): a colour gradient (a background).
package fr.pcsoft.wdjava.ui.style.degrade;

import android.graphics.drawable.Drawable;

public interface IWDDegrade
{
	Drawable getDrawable();
}
