/*
 * Holds an immutable calendar date with an optional time of day and a UTC flag, and converts it
 * between text, java.util.Date and WDDateHeure. parse reads text through DATE_PATTERN, and format
 * writes the fields back in an extended or basic form. toDate and toLocalDate rebuild a Date in a
 * time zone that is either given or chosen from the UTC flag. Date-only instances keep zero time
 * fields and report false from hasTime.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.CoreUtils;
import fr.pcsoft.wdjava.core.types.WDDateHeure;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class SimpleDateTime
{
    /**
     * Builds a date-only value: the time fields are zero, it is not UTC, and withTime is false.
     */
    public SimpleDateTime(int year, int month, int day)
    {
        this( year ,
                month ,
                day ,
                0 ,
                0 ,
                0 ,
                false ,
                false );
    }


    /**
     * withTime is true here even if every time field is zero.
     */
    public SimpleDateTime(int year, int month, int day, int hour, int minute, int second, boolean utc)
    {
        this( year ,
                month ,
                day ,
                hour ,
                minute ,
                second ,
                utc ,
                true );
    }


    /**
     * month is 1-based (12 means December), which is why toDate subtracts one.
     */
    private SimpleDateTime(int year, int month, int day, int hour, int minute, int second, boolean utc, boolean withTime)
    {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
        this.utc = utc;
        this.withTime = withTime;
    }


    SimpleDateTime(SimpleDateTime dateTime)
    {
        this( dateTime.year ,
                dateTime.month ,
                dateTime.day ,
                dateTime.hour ,
                dateTime.minute ,
                dateTime.second ,
                dateTime.utc ,
                dateTime.withTime );
    }


    /**
     * Values from WDDateHeure are always treated as non-UTC and as having a time.
     */
    public SimpleDateTime(WDDateHeure wdDate)
    {
        this( wdDate.getYear(), wdDate.getMonth() ,
                wdDate.getDay() ,
                wdDate.getHour() ,
                wdDate.getMinute() ,
                wdDate.getSecond() ,
                false ,
                true );
    }


    /**
     * The fields are read in the time zone of CoreUtils.newCalendar. Calendar.MONTH is zero-based,
     * so January gives 0+1=1.
     */
    public SimpleDateTime(Date date)
    {
        Calendar calendar = CoreUtils.newCalendar();
        calendar.setTime( date );

        year = calendar.get( Calendar.YEAR );
        month = calendar.get( Calendar.MONTH ) + 1;
        day = calendar.get( Calendar.DAY_OF_MONTH );
        hour = calendar.get( Calendar.HOUR_OF_DAY );
        minute = calendar.get( Calendar.MINUTE );
        second = calendar.get( Calendar.SECOND );
        utc = false;
        withTime = true;
    }


    public static final SimpleDateTime parse(String str)
    {
        // find lets the pattern match anywhere inside str rather than requiring the whole string.
        Matcher m = DATE_PATTERN.matcher( str );

        if( !m.find() )
        {
            // Text with no match gives null, not an exception.
            return null;
        }

        int year = Integer.parseInt( m.group( 1 ) );
        int month = Integer.parseInt( m.group( 2 ) );
        int day = Integer.parseInt( m.group( 3 ) );

        String heure = m.group( 5 );
        // Without group 5 the result is date-only, and groups 6 to 8 are never read.
        if( heure == null )
        {
            return new SimpleDateTime( year ,
                    month ,
                    day );
        }
        int hour = heure == null ? 0 : Integer.parseInt( heure );

        heure = m.group( 6 );
        int minute = heure == null ? 0 : Integer.parseInt( heure );

        heure = m.group( 7 );
        int second = heure == null ? 0 : Integer.parseInt( heure );

        String timezone = m.group( 8 );
        // The UTC flag depends only on group 8.
        boolean utc = "".equals( timezone );

        return new SimpleDateTime( year ,
                month ,
                day ,
                hour ,
                minute ,
                second ,
                utc );
    }


    public int getYear()
    {
        return year;
    }


    public String format(boolean showTime, boolean extended)
    {
        // The year is appended without formatting, while month, day and the time fields go through
        // strings[0].
        NumberFormat fmt = new DecimalFormat( strings[0] );
        final String dateSep = extended ? "" : "";
        final String timeSep = extended ? "" : "";
        String utcTag = utc ? "" : "";

        StringBuilder sb = new StringBuilder();
        sb.append( year ).append( dateSep ).append( fmt.format( month ) ).append( dateSep ).append( fmt.format( day ) );

        // showTime is independent of withTime, so a date-only value asked for its time prints its
        // zero fields.
        if( showTime )
        {
            sb.append( "" ).append( fmt.format( hour ) ).append( timeSep ).append( fmt.format(
                    minute ) ).append( timeSep ).append( fmt.format( second ) ).append( utcTag );
        }

        return sb.toString();
    }


    /**
     * The fields are read as wall-clock time in targetTz, whatever the utc flag says.
     */
    public Date toDate(TimeZone targetTz)
    {
        Calendar calendar = Calendar.getInstance( targetTz );
        // Clearing first sets milliseconds and all other fields to zero, so equal fields always
        // give equal Dates.
        calendar.clear();
        calendar.set( Calendar.YEAR , year );
        // This converts back to zero-based months, so month 3 sets 2. Calendar is lenient by
        // default, so month 13 would roll into January of the next year.
        calendar.set( Calendar.MONTH , month - 1 );
        calendar.set( Calendar.DAY_OF_MONTH , day );
        calendar.set( Calendar.HOUR_OF_DAY , hour );
        calendar.set( Calendar.MINUTE , minute );
        calendar.set( Calendar.SECOND , second );
        return calendar.getTime();
    }


    public final WDDateHeure toDateTime(TimeZone targetTz)
    {
        // Goes through toDate, so the same time zone rules apply.
        return new WDDateHeure( CoreUtils.fromDate( toDate( targetTz ) ) );
    }


    public boolean hasTime()
    {
        return withTime;
    }


    public int getDay()
    {
        return day;
    }


    public int getSecond()
    {
        return second;
    }


    public int getMinute()
    {
        return minute;
    }


    public int getMonth()
    {
        return month;
    }


    public int getHour()
    {
        return hour;
    }


    public boolean isUtc()
    {
        return utc;
    }


    public Date toLocalDate()
    {
        // A UTC value is read in the zone named by strings[1], and any other value in the JVM
        // default zone.
        return toDate( utc ? TimeZone.getTimeZone( strings[1] ) : TimeZone.getDefault() );
    }


    @Override
    public String toString()
    {
        // Uses the basic form with time, even for date-only values.
        return format( true , false );
    }


    private final int year;

    private final int month;

    private final int day;

    private final int hour;

    private final int minute;

    private final int second;

    private final boolean utc;

    private final boolean withTime;

    private static final String[] strings = { decode(toChars("")) , decode(toChars("")) };

    /**
     * parse relies on its groups: 1 to 3 hold the date, 5 to 7 the time, and 8 the UTC marker.
     */
    private static final Pattern DATE_PATTERN = Pattern.compile( decode(toChars("")) );



    // Decodes a string obfuscated with a rotating XOR key
    private static String decode(char[] enc_)
    {
        int len_ = enc_.length;
        for( int pos_ = 0 ; len_ > pos_ ; pos_++ )
        {
            char c_ = enc_[pos_];
            int key_;
            // The key cycles every five characters, so position 3 uses key 72.
            switch( pos_%5 )
            {
                case 0:
                    key_ = 48;
                    break;
                case 1:
                    key_ = 116;
                    break;
                case 2:
                    key_ = 115;
                    break;
                case 3:
                    key_ = 72;
                    break;
                default:
                    key_ = 120;
                    break;
            }
            enc_[pos_] = (char)( key_ ^ c_ );
        }
        return new String(enc_).intern();
    }


    private static char[] toChars(String str)
    {
        char[] enc_ = str.toCharArray();
        // A one-character input has that character XORed with 0x78 (120, the case-4 key) before
        // the position-0 key 48 is applied.
        if( enc_.length < 2 )
        {
            enc_[0] = (char)( enc_[0] ^ 0x78 );
        }
        return enc_;
    }

}
