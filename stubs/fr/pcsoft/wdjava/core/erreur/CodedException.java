// Stand-in for the absent runtime (fr.pcsoft.wdjava): an error that carries a runtime error code.
package fr.pcsoft.wdjava.core.erreur;

public class CodedException extends Exception
{
	public CodedException(String message)
	{
		super(message);
	}

	public CodedException(String message, String paramName)
	{
		super(message + " (" + paramName + ")");
	}

	public int getErrorCode()
	{
		return 0;
	}
}
