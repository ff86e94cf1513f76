/*
 * Base class for actions that run a WDCallback, optionally tied to a window and capped in how many
 * times they may run. Subclasses implement start, stop and dispatch, and call tryExecute to run
 * the callback. While the callback runs, tryExecute sets ActionManager.currentActionId to this
 * action's id. It asks ActionManager to stop the action once the window is closed or the cap is
 * reached. release sends onEnd to the listener, releases the callback and drops the remaining
 * references.
 */
package fr.pcsoft.wdjava.event;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.erreur.HandledException;
import fr.pcsoft.wdjava.core.erreur.StopException;
import fr.pcsoft.wdjava.ui.champs.fenetre.Fenetre;

public abstract class CallbackAction
{
	/**
	 * This is the same value tryExecute tests for "no cap", so with it the execution count is
	 * never compared.
	 */
	public static final int UNLIMITED = Integer.MAX_VALUE;
	protected int actionId = 0;
	protected WDCallback callback = null;

	private WDObjet[] params = null;
	protected int maxExecutions = Integer.MAX_VALUE;
	protected int executionCount = 0;
	protected Fenetre window;

	protected ActionListener listener = null;

	public CallbackAction(int idAction, int actionType, WDCallback aCallback, Fenetre aWindow,
			int aMaxExecutions)
	{
		actionId = idAction;
		window = aWindow;
		maxExecutions = aMaxExecutions;
		callback = aCallback;
	}

	public WDCallback getCallback()
	{
		return callback;
	}

	public abstract void dispatch(final int eCause);

	protected void tryExecute(final WDCallback pCallback)
	{
		// A null window means the action is not tied to any window, so only the cap is checked.
		if (window == null || window.estOuverte())
		{
			// With a cap of 3, three successful runs bring executionCount to 3, and the fourth
			// call stops the action instead of running the callback.
			if (maxExecutions == Integer.MAX_VALUE || executionCount < maxExecutions)
			{
				ActionManager.currentActionId = actionId;

				try
				{
					if (params == null || params.length == 0)
						pCallback.execute(1, new WDObjet[0]);
					else
						pCallback.execute(params);

					// The count only grows after the callback returns normally, so a StopException
					// or HandledException leaves it unchanged.
					executionCount++;
				}
				catch (StopException exception)
				{
					// the execution was stopped: nothing to report
				}
				catch (HandledException exception)
				{
					exception.handle();
				}
				finally
				{
					// The id is reset in finally, so it does not outlive the call even when the
					// callback throws.
					ActionManager.currentActionId = -1;
				}
			}
			else
				ActionManager.stopAction(actionId);
		}
		else
			ActionManager.stopAction(actionId);
	}

	public final void setListener(ActionListener alistener)
	{
		listener = alistener;
	}

	public final void setParams(WDObjet... params)
	{
		this.params = params;
		if (params != null)
			WDParametre.traiterParametreTraitementNonBloquant(params);
	}

	public void release()
	{
		// The listener hears onEnd before the references are cleared, so it must be set before
		// release to be told.
		if (listener != null)
			listener.onEnd(actionId);

		if (callback != null)
			callback.release();

		window = null;
		params = null;
		listener = null;
	}

	public abstract void start();

	public abstract void stop();

	public int getId()
	{
		return actionId;
	}

}
