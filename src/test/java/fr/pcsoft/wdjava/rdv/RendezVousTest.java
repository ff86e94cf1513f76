/*
 * Checks that RendezVousAllocator creates a WDRendezVous with no eventRecord. It also checks that
 * a DateChangeNotifier calls the appointment's propertyListener only once the watched date's text
 * differs from the text it was given, passing the appointment, the property and true.
 */
package fr.pcsoft.wdjava.rdv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDDateHeure;

@RunWith(RobolectricTestRunner.class)
public class RendezVousTest
{
	@Test
	public void allocatorCreatesAnAppointment()
	{
		WDObjet rdv = new RendezVousAllocator().creerInstance();

		assertTrue(rdv instanceof WDRendezVous);
		assertNull(((WDRendezVous) rdv).eventRecord);
	}

	@Test
	public void notifierTellsTheListenerOnlyWhenTheDateChanged()
	{
		WDRendezVous rdv = new WDRendezVous();
		List<EWDPropriete> changes = new ArrayList<EWDPropriete>();
		rdv.propertyListener = (rendezVous, property, fromCode) -> {
			assertSame(rdv, rendezVous);
			assertTrue(fromCode);
			changes.add(property);
		};
		WDDateHeure date = new WDDateHeure(LocalDateTime.of(2024, 5, 1, 10, 0));
		// The notifier is given the date's current text as its reference, so the first run finds
		// no change.
		DateChangeNotifier notifier = new DateChangeNotifier(rdv, date.getString(), date, EWDPropriete.PROP_DATEDEBUT, true);

		notifier.run();
		assertTrue(changes.isEmpty());

		// One more hour changes the date's text, so the next run reports PROP_DATEDEBUT.
		date.addHours(1);
		notifier.run();
		assertEquals(List.of(EWDPropriete.PROP_DATEDEBUT), changes);
	}
}
