package fr.pcsoft.wdjava.agenda;

final class VcFactory implements ItemCreator<Calendar2> {
    @Override
    public Calendar2 createEmpty() {
        return new Calendar2();
    }

    @Override
    public Calendar2 createDefault() {
        final Calendar2 result = new Calendar2();
        result.addProperty(BuildInfoItem.createBuildInfo());

        return result;
    }
}
