/*
 * Base for date-valued event properties; it holds a SimpleDateTime that is converted to and from
 * text with AgendaCodec.dateTimeConverter. store reads an appointment value into a SimpleDateTime.
 * load writes it back using the time zone recorded under TIMEZONE_KEY in the attributes, and falls
 * back to the JVM default zone. getAttributes records the holder's zone id before returning the
 * attributes, so the written form carries the zone that load later reads.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

import java.util.Date;
import java.util.TimeZone;

abstract class DateProperty
	extends
		ValueProperty<SimpleDateTime>
{
	private static final String TIMEZONE_KEY;
	
	static
	{
		TIMEZONE_KEY = decodeChars(prepareChars(""));
	}
	
	private static String decodeChars(char[] r) {
        int length = r.length;
        int index;
        for (index = 0; length > index; ++index) {
            switch (index % 5) {
                case 0: {
                    r[index] ^= 94;
                    break;
                }
                case 1: {
                    r[index] ^= 67;
                    break;
                }
                case 2: {
                    r[index] ^= 88;
                    break;
                }
                case 3: {
                    r[index] ^= 26;
                    break;
                }
                default: {
                    r[index] ^= 63;
                    break;
                }
            }
        }

        String decoded = new String(r);
        return decoded.intern();
    }

    private static char[] prepareChars(String s) {
        char[] r = s.toCharArray();
        if (r.length < 2) {
            r[0] ^= 63;
        }

        return r;
    }
	
	protected DateProperty()
	{
		super();
	}
	
	protected DateProperty(String p_value, SettingsMap p_attributes)
	{
		super(p_value, p_attributes);
	}
	
	@Override
	public SettingsMap getAttributes(TimeZoneHolder p_timeZoneHolder)
	{
		// Records the holder's current zone id before the base class builds the attribute map.
		setAttribute(TIMEZONE_KEY, p_timeZoneHolder.getTimeZone().getID());
		return super.getAttributes(p_timeZoneHolder);
	}
	
	@Override
	protected void load(WDObjet p_variable)
	{
		EWDPropriete t_id = getIdProperty();
		if (t_id != null)
		{
	        String t_tz;
	        if (attributes != null)
	        	t_tz = attributes.getFirst(TIMEZONE_KEY);
	        else
	        	t_tz = "";
	        // A missing attribute map or an absent or empty zone id falls back to
	        // TimeZone.getDefault(); any other id goes through TimeZone.getTimeZone, which yields
	        // GMT for ids it cannot understand.
	        TimeZone t_zone = fr.pcsoft.wdjava.core.utils.StringHelper.isNullOrEmpty(t_tz) ? TimeZone.getDefault() : TimeZone.getTimeZone(t_tz);
	        SimpleDateTime t_value = getValue();
			p_variable.setProp(t_id, t_value.toDateTime(t_zone));
		}
	}

	@Override
	public boolean isEmpty()
	{
		// Dates never report empty because construction already sets a value, so AgendaEvent keeps
		// them instead of dropping them.
		return false;
	}
	
	@Override
	public void store(WDObjet p_variable)
	{
		// Replaces the current value with the appointment value converted by CoreUtils.toDate and
		// wrapped in a SimpleDateTime.
		setValue(new SimpleDateTime(fr.pcsoft.wdjava.core.CoreUtils.toDate(p_variable, true, false)));
	}
	
	@Override
	protected Converter<SimpleDateTime> getConverter()
	{
		return AgendaCodec.dateTimeConverter;
	}
	
	@Override
	protected SimpleDateTime createDefault()
	{
		// Default used by the no-argument constructor: the current instant.
		return new SimpleDateTime(new Date());
	}
}
