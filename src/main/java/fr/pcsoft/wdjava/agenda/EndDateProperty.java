/*
 * DTEND date property: its type name is label and it is tied to EWDPropriete.PROP_DATEFIN. The
 * parsing constructor hands the raw value and its parameters to DateProperty, and CREATOR builds
 * instances of either kind.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.EWDPropriete;

/**
 * Représentation d'une propriété de date de fin.
 * */
final class EndDateProperty extends DateProperty
{
	public static final String label = "DTEND";

	public static final PropertyCreator<EndDateProperty> CREATOR = new EndDatePropertyCreator();

	EndDateProperty()
	{
	}

	protected EndDateProperty(String raw, SettingsMap parameters)
	{
		super(raw, parameters);
	}

	protected String getTypeName()
	{
		return label;
	}

	protected EWDPropriete getIdProperty()
	{
		return EWDPropriete.PROP_DATEFIN;
	}
}
