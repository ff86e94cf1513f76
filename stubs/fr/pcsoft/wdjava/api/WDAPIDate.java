// Stand-in for the absent runtime (fr.pcsoft.wdjava): the date and time functions (the device's clock).
package fr.pcsoft.wdjava.api;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDHeure;

public class WDAPIDate
{
	public static WDObjet dateDuJour()
	{
		WDObjet date = new WDDate();
		date.setValeur(LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE));
		return date;
	}

	public static WDObjet dateSys()
	{
		return dateDuJour();
	}

	public static WDObjet heureSys()
	{
		LocalTime t = LocalTime.now();
		WDObjet heure = new WDHeure();
		heure.setValeur(String.format("%02d%02d%02d%02d", t.getHour(), t.getMinute(), t.getSecond(), t.getNano() / 10_000_000));
		return heure;
	}

	/** The time (HHMMSSCC, empty as 00:00) through a mask where HH, MM, SS and CC are hours, minutes, seconds, hundredths. */
	public static WDObjet heureVersChaine(WDObjet heure, String masque)
	{
		String h = (heure.getString() + "00000000").substring(0, 8);
		return new WDChaineU(masque.replace("HH", h.substring(0, 2)).replace("MM", h.substring(2, 4)).replace("SS", h.substring(4, 6)).replace("CC", h.substring(6, 8)));
	}
}
