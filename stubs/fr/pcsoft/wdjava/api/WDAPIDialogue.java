// Stand-in for the absent runtime (fr.pcsoft.wdjava): message dialogs (an AlertDialog on the current activity).
package fr.pcsoft.wdjava.api;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.AlertDialog;
import android.app.Application;

import fr.pcsoft.wdjava.ui.activite.ActivityHolder;

public class WDAPIDialogue
{
	private static final List<String> messages = new ArrayList<>();
	private static Application application;

	public static void info(String message)
	{
		afficher(message, android.R.drawable.ic_dialog_info);
	}

	public static void erreur(String message)
	{
		afficher(message, android.R.drawable.ic_dialog_alert);
	}

	/** Internal, read by tests: the texts shown since the current Application started, oldest first. */
	public static List<String> getMessages()
	{
		if (application != ActivityThread.currentApplication())
		{
			application = ActivityThread.currentApplication();
			messages.clear();
		}
		return messages;
	}

	private static void afficher(String message, int icone)
	{
		getMessages().add(message);
		Activity activite = ActivityHolder.getActivity();
		if (activite != null && !activite.isFinishing())
		{
			new AlertDialog.Builder(activite).setIcon(icone).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
		}
	}
}
