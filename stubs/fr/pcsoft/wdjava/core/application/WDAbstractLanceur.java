// Stand-in for the absent runtime (fr.pcsoft.wdjava): the project's starter, run once by the launcher activity (init, then run).
package fr.pcsoft.wdjava.core.application;

public abstract class WDAbstractLanceur
{
	public abstract void init();

	public abstract void run();
}
