// Stand-in for the absent runtime (fr.pcsoft.wdjava): localised messages, the application's string resources by name.
package fr.pcsoft.wdjava.core.ressources.messages;

import android.app.ActivityThread;
import android.content.Context;

public class MessageResources
{
	public static String getMessage(String key)
	{
		return formatMessage(key);
	}

	/** The string resource named key formatted with args, or the key itself when there is none. */
	public static String formatMessage(String key, Object... args)
	{
		Context context = ActivityThread.currentApplication();
		int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
		return id == 0 ? key : context.getString(id, args);
	}
}
