package fr.pcsoft.wdjava.agenda;

final class UidItemCreator implements PropertyCreator<UidItem> {
    @Override
    public UidItem createEmpty() {
        return new UidItem();
    }

    @Override
    public UidItem createFrom(String value, AttributeMap parameters, SettingsMap codec) {
        return new UidItem(value, codec);
    }
}
