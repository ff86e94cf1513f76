// Stand-in for the absent runtime (fr.pcsoft.wdjava): an error raised in a procedure that is reported when handled.
package fr.pcsoft.wdjava.core.erreur;

import fr.pcsoft.wdjava.core.debug.DebugLog;

public class HandledException extends RuntimeException
{
	public void handle()
	{
		DebugLog.logError(getMessage(), this);
	}
}
