// Stand-in for the absent runtime (fr.pcsoft.wdjava): the application's context services.
package fr.pcsoft.wdjava.core.application;

import android.app.ActivityThread;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Throws PermissionException naming the first permission the current Application lacks.
 */
public class WDAppManager
{
	public static ContentResolver getContentResolver()
	{
		return ActivityThread.currentApplication().getContentResolver();
	}

	public static void checkPermissions(String[] permissions) throws PermissionException
	{
		Context context = ActivityThread.currentApplication();
		for (String permission : permissions)
		{
			if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
				throw new PermissionException(permission);
		}
	}
}
