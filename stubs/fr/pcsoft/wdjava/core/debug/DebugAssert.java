// Stand-in for the absent runtime (fr.pcsoft.wdjava): debug assertions, logged (never thrown: callers go on).
package fr.pcsoft.wdjava.core.debug;

import android.util.Log;

public final class DebugAssert
{
	public static void check(boolean condition, String message)
	{
		if (!condition)
			Log.w("DebugAssert", String.valueOf(message));
	}
}
