/*
 * createEmpty gives a bare AgendaEvent. createDefault adds two properties in order: a UidItem from
 * UidItem.createWithRandomId, then a TimestampItem built with its no-argument constructor rather
 * than from a parsed value. Each call makes a new event with its own properties.
 */
package fr.pcsoft.wdjava.agenda;

/**
 * Creator implementation for {@link AgendaEvent} instances.
 * <p>
 * This creator provides both empty and default AgendaEvent instances.
 * </p>
 *
 */
final class AgendaEventCreator implements NodeCreator<AgendaEvent> {

	/**
	 * Creates an empty {@link AgendaEvent} for internal factory use.
	 */
	@Override
	public AgendaEvent createEmpty() {
		return new AgendaEvent();
	}

	/**
	 * Creates a default AgendaEvent holding a {@link UidItem} and a {@link TimestampItem}.
	 */
	@Override
	public AgendaEvent createDefault() {
		final AgendaEvent event = new AgendaEvent();
		event.addProperty(UidItem.createWithRandomId());
		event.addProperty(new TimestampItem());
		return event;
	}
}
