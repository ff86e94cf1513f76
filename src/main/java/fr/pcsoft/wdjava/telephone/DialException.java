/*
 * A coded exception for dialing failures. getErrorCode gives the code passed in, or 0 when the
 * exception was built from a message alone.
 */
package fr.pcsoft.wdjava.telephone;

import fr.pcsoft.wdjava.core.erreur.CodedException;

public class DialException extends CodedException
{
	private int errorCode = 0;

	public DialException(int errorCode, String message)
	{
		super(message);
		this.errorCode = errorCode;
	}

	public DialException(String message)
	{
		super(message);
	}

	@Override
	public int getErrorCode()
	{
		return errorCode;
	}

}
