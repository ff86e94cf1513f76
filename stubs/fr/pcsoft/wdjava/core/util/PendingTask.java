// Stand-in for the absent runtime (fr.pcsoft.wdjava): a task that completes later, when finish() is called, with a result.
// Nothing in this repository launches a task or reads its result.
package fr.pcsoft.wdjava.core.util;

public abstract class PendingTask
{
	private Object result;
	private boolean finished;

	protected abstract void perform();

	protected void setResult(Object result)
	{
		this.result = result;
	}

	public void finish()
	{
		finished = true;
	}
}
