// Stand-in for the absent runtime (fr.pcsoft.wdjava): a procedure kept to be called back later (a method of the given object).
package fr.pcsoft.wdjava.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class WDCallback
{
	private Object owner;
	private final String procedure;

	public WDCallback(Object owner, String procedure)
	{
		this.owner = owner;
		this.procedure = procedure;
	}

	/** The mode (1 when called without parameters) does not change what the stand-in does. */
	public WDObjet execute(int mode, WDObjet[] params)
	{
		return execute(params);
	}

	/** Runs the owner's public method of that name taking as many WDObjet parameters. */
	public WDObjet execute(WDObjet... params)
	{
		Class<?>[] types = new Class<?>[params.length];
		java.util.Arrays.fill(types, WDObjet.class);
		try
		{
			Method method = owner.getClass().getMethod(procedure, types);
			Object result = method.invoke(owner, (Object[]) params);
			return result instanceof WDObjet ? (WDObjet) result : null;
		}
		catch (InvocationTargetException e)
		{
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			throw new IllegalStateException(e.getCause());
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(procedure, e);
		}
	}

	public void release()
	{
		owner = null;
	}
}
