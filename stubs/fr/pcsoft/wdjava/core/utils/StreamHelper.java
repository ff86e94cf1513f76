// Stand-in for the absent runtime (fr.pcsoft.wdjava): stream utilities.
package fr.pcsoft.wdjava.core.utils;

import java.io.Closeable;
import java.io.IOException;

public final class StreamHelper
{
	/** Closes the stream, ignoring a null stream and any error. */
	public static void closeQuietly(Closeable stream)
	{
		if (stream == null)
			return;
		try
		{
			stream.close();
		}
		catch (IOException e)
		{
			// closing is best effort
		}
	}
}
