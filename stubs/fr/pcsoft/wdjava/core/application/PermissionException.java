// Stand-in for the absent runtime (fr.pcsoft.wdjava): a permission the application was not granted.
package fr.pcsoft.wdjava.core.application;

public class PermissionException extends Exception
{
	public PermissionException(String permission)
	{
		super(permission);
	}
}
