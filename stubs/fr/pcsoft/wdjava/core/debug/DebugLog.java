// Stand-in for the absent runtime (fr.pcsoft.wdjava): the runtime's error log (Android's log).
package fr.pcsoft.wdjava.core.debug;

import android.util.Log;

public class DebugLog
{
	public static void logError(String message, Throwable error)
	{
		Log.e("WDJava", message, error);
	}
}
