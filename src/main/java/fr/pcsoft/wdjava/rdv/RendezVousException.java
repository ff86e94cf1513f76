/*
 * A coded exception for appointment errors. getErrorCode returns the code passed to the first
 * constructor, and 0 when one of the two message-only constructors was used.
 */
package fr.pcsoft.wdjava.rdv;

import fr.pcsoft.wdjava.core.erreur.CodedException;

public class RendezVousException extends CodedException
{
	private int errorCode = 0;

	public RendezVousException(int anErrorCode, String message)
	{
		super(message);
		this.errorCode = anErrorCode;
	}

	public RendezVousException(String message)
	{
		super(message);
	}

	public RendezVousException(String message, String paramName)
	{
		super(message, paramName);
	}

	@Override
	public int getErrorCode()
	{
		return errorCode;
	}

}
