/*
 * A callback that is told which property of a WDRendezVous changed and whether code triggered the
 * change.
 */
package fr.pcsoft.wdjava.rdv;

import fr.pcsoft.wdjava.core.EWDPropriete;

public interface PropertyListener
{
	void onPropertyChanged(WDRendezVous rendezVous, EWDPropriete property, boolean triggeredFromCode);
}
