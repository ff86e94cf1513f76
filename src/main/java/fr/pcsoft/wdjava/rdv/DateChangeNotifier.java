/*
 * A Runnable that compares a date's current string form with an earlier saved string. Only when
 * the two differ does it report the change of the given property to the WDRendezVous property
 * listener, passing on whether WLangage code triggered it.
 */
package fr.pcsoft.wdjava.rdv;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

class DateChangeNotifier implements Runnable
{

	final WDRendezVous rendezVous;
	final String oldDate;
	final WDObjet date;
	final EWDPropriete propriete;
	final boolean fromWLangage;

	DateChangeNotifier(WDRendezVous rendezVous, String oldDate, WDObjet date, EWDPropriete propriete, boolean fromWLangage)
	{
		super();
		this.rendezVous = rendezVous;
		this.oldDate = oldDate;
		this.date = date;
		this.propriete = propriete;
		this.fromWLangage = fromWLangage;
	}

	@Override
	public void run()
	{
		// The comparison is done on strings, so a date whose text form is unchanged raises no
		// notification.
		if (!oldDate.equals(date.getString()))
		{
			rendezVous.propertyListener.onPropertyChanged(rendezVous, propriete, fromWLangage);
		}

	}
}
