/*
 * Tells the allocation layer how to build agenda objects: each call yields a new WDAgenda, the
 * allocator reports itself as not dynamic, and it gives the WL type code and the WDAgenda class
 * for this kind of object.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;

/**
 * Allocateur des instances de WDAgenda.
 */
public class AgendaAllocator implements IWDAllocateur {

    /*
     * (non-Javadoc)
     * @see fr.pcsoft.wdjava.core.allocation.IWDAllocateur#creerInstance()
     */
    @Override
    public WDObjet creerInstance() {
        // A new instance is returned on every call, so no agenda is shared between callers.
        return new WDAgenda();
    }

    /*
     * (non-Javadoc)
     * @see fr.pcsoft.wdjava.core.allocation.IWDAllocateur#isDynamique()
     */
    @Override
    public boolean isDynamique() {
        return false;
    }

    /*
     * (non-Javadoc)
     * @see fr.pcsoft.wdjava.core.allocation.IWDAllocateur#getTypeWL()
     */
    @Override
    public int getTypeWL() {
        return 111;
    }

    /*
     * (non-Javadoc)
     * @see fr.pcsoft.wdjava.core.allocation.IWDAllocateur#getClasseWD()
     */
    @Override
    public Class getClasseWD() {
        return WDAgenda.class;
    }
}
