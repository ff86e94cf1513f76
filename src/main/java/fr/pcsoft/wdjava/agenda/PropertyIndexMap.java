/*
 * Maps each EWDPropriete ordinal to a small index: 1 to 5 for the five listed properties and 0 for
 * every other.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.EWDPropriete;

class PropertyIndexMap {

	static final int[] propertyOrdinals;

	static {
		int[] map = new int[EWDPropriete.values().length];
		// Each assignment has its own guard, so a NoSuchFieldError for one constant leaves only
		// that slot at 0.
		try {map[EWDPropriete.PROP_NOM.ordinal()] = 1;} catch (NoSuchFieldError ex) {}
		try {map[EWDPropriete.PROP_ID.ordinal()] = 2;} catch (NoSuchFieldError ex) {}
		try {map[EWDPropriete.PROP_COULEUR.ordinal()] = 3;} catch (NoSuchFieldError ex) {}
		try {map[EWDPropriete.PROP_NOMCOMPTE.ordinal()] = 4;} catch (NoSuchFieldError ex) {}
		try {map[EWDPropriete.PROP_TYPECOMPTE.ordinal()] = 5;} catch (NoSuchFieldError ex) {}
		propertyOrdinals = map;
	}
}
