// Stand-in for the absent runtime (fr.pcsoft.wdjava): the running application's version, read from Android.
package fr.pcsoft.wdjava.core.application;

import android.app.ActivityThread;
import android.app.Application;
import android.content.pm.PackageManager;

public final class ApplicationVersion
{
	/** The application's version name (all its parts for BUILD) joined by the separator, or defaultValue. */
	public static String get(VersionField field, String defaultValue, String separator)
	{
		Application application = ActivityThread.currentApplication();
		String version = null;
		try
		{
			if (application != null)
				version = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			// no package: no version
		}
		return (version == null) ? defaultValue : version.replace(".", separator);
	}
}
