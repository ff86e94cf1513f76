package fr.pcsoft.wdjava.agenda;

final class NoteItemCreator implements PropertyCreator<NoteItem>
{
	public NoteItem createEmpty() {
		return new NoteItem();
	}
	
	public NoteItem createFrom(String raw, AttributeMap attr, SettingsMap parameters) {
		return new NoteItem(raw, parameters);
	}
}
