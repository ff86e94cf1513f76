// Stand-in for the absent runtime (fr.pcsoft.wdjava): the name of the product that runs, the application's label.
package fr.pcsoft.wdjava.core.info;

import android.app.ActivityThread;
import android.app.Application;

public final class ProductInfo
{
	public static String getName()
	{
		Application application = ActivityThread.currentApplication();
		return (application == null) ? "" : application.getApplicationInfo().loadLabel(application.getPackageManager()).toString();
	}
}
