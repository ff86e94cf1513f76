/*
 * A mutable holder for a TimeZone that starts at the JVM default zone. setTimeZoneId looks the
 * zone up with TimeZone.getTimeZone, which falls back to GMT for an unknown ID.
 */
package fr.pcsoft.wdjava.agenda;

import java.util.TimeZone;

final class TimeZoneHolder
{
    public TimeZone getTimeZone()
    {
        return timeZone;
    }


    public void setTimeZoneId(String tzId)
    {
        timeZone = TimeZone.getTimeZone(tzId);
    }


    public void setTimeZone(TimeZone timeZone)
    {
        this.timeZone = timeZone;
    }


    private TimeZone timeZone = TimeZone.getDefault();


    TimeZoneHolder()
    {
    }


}
