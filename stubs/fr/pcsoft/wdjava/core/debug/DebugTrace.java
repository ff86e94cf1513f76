// Stand-in for the absent runtime (fr.pcsoft.wdjava): the debug trace, written to Android's log.
package fr.pcsoft.wdjava.core.debug;

import android.util.Log;

public final class DebugTrace
{
	public static void error(String message, Throwable error)
	{
		Log.e("DebugTrace", String.valueOf(message), error);
	}
}
