// Stand-in for the absent runtime (fr.pcsoft.wdjava): a date-time value (YYYYMMDDHHMMSSCCC), held as a LocalDateTime.
package fr.pcsoft.wdjava.core.types;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

public class WDDateHeure extends WDObjet implements Cloneable
{
	private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS");

	/** null while the value is empty. */
	protected LocalDateTime value;

	public WDDateHeure()
	{
	}

	public WDDateHeure(LocalDateTime value)
	{
		this.value = value;
	}

	private LocalDateTime orMidnight()
	{
		return value != null ? value : LocalDateTime.of(1, 1, 1, 0, 0);
	}

	@Override
	public String getString()
	{
		return value == null ? "" : value.format(FORMAT);
	}

	/** Takes "YYYYMMDDHHMMSSCCC" or its start; "" empties the value. */
	@Override
	public void setValeur(String texte)
	{
		String t = texte.trim();
		String s = (t + "00000000000000000").substring(0, 17);
		value = t.isEmpty() ? null : LocalDateTime.of(Integer.parseInt(s.substring(0, 4)), Integer.parseInt(s.substring(4, 6)),
			Integer.parseInt(s.substring(6, 8)), Integer.parseInt(s.substring(8, 10)), Integer.parseInt(s.substring(10, 12)),
			Integer.parseInt(s.substring(12, 14)), Integer.parseInt(s.substring(14, 17)) * 1_000_000);
	}

	/** PROP_PARTIEDATE: the date (YYYYMMDD); PROP_PARTIEHEURE: the time (HHMMSSCC). */
	@Override
	public WDObjet getProp(EWDPropriete prop)
	{
		if (prop != EWDPropriete.PROP_PARTIEDATE && prop != EWDPropriete.PROP_PARTIEHEURE)
		{
			return super.getProp(prop);
		}
		WDObjet partie = prop == EWDPropriete.PROP_PARTIEDATE ? new WDDate() : new WDHeure();
		String s = getString();
		partie.setValeur(s.isEmpty() ? "" : prop == EWDPropriete.PROP_PARTIEDATE ? s.substring(0, 8) : s.substring(8, 16));
		return partie;
	}

	public int getYear()
	{
		return orMidnight().getYear();
	}

	public int getMonth()
	{
		return orMidnight().getMonthValue();
	}

	public int getDay()
	{
		return orMidnight().getDayOfMonth();
	}

	public int getHour()
	{
		return orMidnight().getHour();
	}

	public int getMinute()
	{
		return orMidnight().getMinute();
	}

	public int getSecond()
	{
		return orMidnight().getSecond();
	}

	public void setMinute(int minute)
	{
		value = orMidnight().withMinute(minute);
	}

	public void setSeconde(int second)
	{
		value = orMidnight().withSecond(second);
	}

	public void setMilliSeconde(int millis)
	{
		value = orMidnight().withNano(millis * 1_000_000);
	}

	public void addHours(int hours)
	{
		value = orMidnight().plusHours(hours);
	}

	/** Epoch milliseconds of this wall-clock time in the device's zone. */
	public long toMillis()
	{
		return orMidnight().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
	}
}
