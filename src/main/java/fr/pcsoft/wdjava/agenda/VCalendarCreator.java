/*
 * createEmpty gives a bare VCalendar; createDefault also adds the property returned by
 * BuildInfoItem.createBuildInfo.
 */
package fr.pcsoft.wdjava.agenda;

final class VCalendarCreator implements NodeCreator<VCalendar> {
    @Override
    public VCalendar createEmpty() {
        return new VCalendar();
    }

    @Override
    public VCalendar createDefault() {
        final VCalendar result = new VCalendar();
        result.addProperty(BuildInfoItem.createBuildInfo());

        return result;
    }
}
