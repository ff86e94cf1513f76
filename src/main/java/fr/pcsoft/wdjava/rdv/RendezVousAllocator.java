/*
 * Registers how to allocate WDRendezVous: creerInstance returns a new empty instance, getClasseWD
 * gives its class, getTypeWL gives type code 111, and isDynamique reports false.
 */
package fr.pcsoft.wdjava.rdv;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;


public class RendezVousAllocator implements IWDAllocateur
{
	@Override
	public WDObjet creerInstance()
	{
		return new WDRendezVous();
	}

	@Override
	public Class getClasseWD()
	{
		return WDRendezVous.class;
	}

	@Override
	public int getTypeWL()
	{
		return 111;
	}

	@Override
	public boolean isDynamique()
	{
		return false;
	}

}
