/*
 * A bare WDObjet subclass with only a no-argument constructor; it adds no state or behaviour of
 * its own.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Agenda (calendrier) créé par {@link AgendaAllocator}.
 * */
public class WDAgenda extends WDObjet
{
	public WDAgenda()
	{
	}
}
