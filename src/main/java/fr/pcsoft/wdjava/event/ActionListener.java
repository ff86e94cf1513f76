/*
 * Callbacks that receive an action's id when that action begins, repeats and ends.
 */
package fr.pcsoft.wdjava.event;

public interface ActionListener
{
	void onBegin(int idAction);

	void onRepeat(int idAction);

	void onEnd(int idAction);
}
