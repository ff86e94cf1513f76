/*
 * Base for integer-valued properties. Values convert through AgendaCodec.intConverter and default
 * to 0. isEmpty is always false, and load pushes the value into the target under the subclass's
 * property id.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Descriptif d'une propriété entière.
 * */
abstract class IntegerPropertyItem extends ValueProperty<Integer>
{
	public IntegerPropertyItem() {
		super();
	}

	protected IntegerPropertyItem(String raw, SettingsMap parameters) {
		super(raw, parameters);
	}

	public boolean isEmpty() {
		return false;
	}

	protected void load(WDObjet target) {
		EWDPropriete propriete = getIdProperty();
		// A subclass that returns no property id is skipped, and nothing is written to the target.
		if (propriete != null)
			target.setProp(propriete, getValue().intValue());
	}

	protected Converter<Integer> getConverter() {
		return AgendaCodec.intConverter;
	}

	protected Integer createDefault() {
		return 0;
	}
}
