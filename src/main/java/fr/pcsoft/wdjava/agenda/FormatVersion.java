/*
 * get trims the value and then needs an exact match, so " 2.0 " gives V2_0, while "2" or "2.00"
 * give null.
 */
package fr.pcsoft.wdjava.agenda;

/**
 * Versions du format lu ou écrit (propriété VERSION) : vCalendar 1.0 et iCalendar 2.0.
 * */
enum FormatVersion
{
	V1_0("1.0"),
	V2_0("2.0");

	private final String version;

	FormatVersion(String version)
	{
		this.version = version;
	}

	public String getVersion()
	{
		return version;
	}

	/**
	 * Version correspondant à la valeur donnée, ou null si elle est inconnue.
	 * */
	static FormatVersion get(String value)
	{
		for (FormatVersion t_version : values())
		{
			if (t_version.version.equals(value.trim()))
				return t_version;
		}
		return null;
	}
}
