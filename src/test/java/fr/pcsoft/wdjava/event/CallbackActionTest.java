/*
 * Tests how a CallbackAction runs its callback through tryExecute: it runs up to its maximum
 * count, stops once its window is closed, and a StopException thrown by the callback ends only
 * that run. Each test registers a TestAction with ActionManager, whose callback is a WDCallback on
 * this object naming the public method tick or interrupt. The window is a lambda reading
 * windowOpen, so setting that field to false closes the window. tick records which action id
 * ActionManager reports as current, and the listener collects every onEnd into endedIds.
 */
package fr.pcsoft.wdjava.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.erreur.StopException;
import fr.pcsoft.wdjava.ui.champs.fenetre.Fenetre;

@RunWith(RobolectricTestRunner.class)
public class CallbackActionTest
{
	// The runtime's callers hand in the concrete actions: this one runs its callback on each dispatch.
	static class TestAction extends CallbackAction
	{
		/**
		 * Set only by stop(); the tests read it to see whether the action stopped itself after a
		 * dispatch.
		 */
		boolean stopped;

		TestAction(int id, WDCallback callback, Fenetre window, int max)
		{
			super(id, 0, callback, window, max);
		}

		@Override
		public void dispatch(int eCause)
		{
			// eCause is ignored: every dispatch goes straight to tryExecute, so the tests exercise
			// CallbackAction's own count, window and current-id handling.
			tryExecute(callback);
		}

		@Override
		public void start()
		{
		}

		@Override
		public void stop()
		{
			stopped = true;
		}
	}

	/**
	 * JUnit builds a new test instance for each test, so these lists and windowOpen start fresh
	 * every time.
	 */
	private final List<Integer> runningIds = new ArrayList<Integer>();
	private final List<Integer> endedIds = new ArrayList<Integer>();
	private boolean windowOpen = true;

	/**
	 * Public, so the "tick" callback can reach it by name; it records the id that is current while
	 * the callback runs.
	 */
	public void tick()
	{
		runningIds.add(ActionManager.currentActionId);
	}

	public void interrupt()
	{
		// Ends the callback's run the way a stopped procedure does; the third test expects this to
		// end the run without stopping the action.
		throw new StopException();
	}

	private TestAction register(int id, String procedure, int max)
	{
		TestAction action = new TestAction(id, new WDCallback(this, procedure), () -> windowOpen, max);
		action.setListener(new ActionListener()
		{
			public void onBegin(int idAction)
			{
			}

			public void onRepeat(int idAction)
			{
			}

			public void onEnd(int idAction)
			{
				endedIds.add(idAction);
			}
		});
		ActionManager.registerAction(action);
		return action;
	}

	@Test
	public void runsUnderItsMaximumThenStopsAndTellsItsListener()
	{
		// With a maximum of 2, the first two dispatches run tick; the third does not run it, but
		// stops the action and calls onEnd once.
		TestAction action = register(7, "tick", 2);

		action.dispatch(0);
		action.dispatch(0);
		assertEquals(List.of(7, 7), runningIds);
		// After each run, no action is current any more.
		assertEquals(-1, ActionManager.currentActionId);
		assertFalse(action.stopped);

		action.dispatch(0);
		assertEquals(2, runningIds.size());
		assertTrue(action.stopped);
		assertEquals(List.of(7), endedIds);
	}

	@Test
	public void stopsWhenItsWindowIsClosed()
	{
		// UNLIMITED, so only the closed window can end this action.
		TestAction action = register(8, "tick", CallbackAction.UNLIMITED);
		// The window is closed before the first dispatch, so the callback never runs at all.
		windowOpen = false;

		action.dispatch(0);
		assertTrue(runningIds.isEmpty());
		assertTrue(action.stopped);
		assertEquals(List.of(8), endedIds);
	}

	@Test
	public void aStoppedCallbackEndsOnlyThatRun()
	{
		TestAction action = register(9, "interrupt", CallbackAction.UNLIMITED);

		action.dispatch(0);
		assertEquals(-1, ActionManager.currentActionId);
		assertFalse(action.stopped);
		assertTrue(endedIds.isEmpty());
	}
}
