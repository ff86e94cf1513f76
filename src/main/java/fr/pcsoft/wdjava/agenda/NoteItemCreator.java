/*
 * Makes NoteItem instances, either empty or from the raw text and parameters; the value type is
 * ignored.
 */
package fr.pcsoft.wdjava.agenda;

final class NoteItemCreator implements PropertyCreator<NoteItem>
{
	public NoteItem createEmpty() {
		return new NoteItem();
	}
	
	public NoteItem createFrom(String raw, ValueType type, SettingsMap parameters) {
		return new NoteItem(raw, parameters);
	}
}
