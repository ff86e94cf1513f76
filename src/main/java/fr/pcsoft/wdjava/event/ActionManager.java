/*
 * Static registry of CallbackAction objects keyed by their id. Registering an id that is already
 * present replaces the earlier action without stopping it.
 */
package fr.pcsoft.wdjava.event;

import java.util.HashMap;
import java.util.Map;

public class ActionManager
{
	// id of the action whose callback is running, -1 when none
	public static int currentActionId = -1;

	private static final Map<Integer, CallbackAction> actions = new HashMap<Integer, CallbackAction>();

	public static void registerAction(CallbackAction action)
	{
		actions.put(action.getId(), action);
	}

	public static void stopAction(int actionId)
	{
		// The action is removed before it is stopped and released, so an unknown or already
		// stopped id does nothing.
		CallbackAction action = actions.remove(actionId);
		if (action != null)
		{
			action.stop();
			action.release();
		}
	}
}
