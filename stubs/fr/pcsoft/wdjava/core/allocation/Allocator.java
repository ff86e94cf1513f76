// Stand-in for the absent runtime (fr.pcsoft.wdjava): allocates a runtime value of a type code from a Java value.
package fr.pcsoft.wdjava.core.allocation;

import java.time.LocalDateTime;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDDateHeure;

public class Allocator
{
	public static WDObjet allocate(int type, Object value)
	{
		if (type == 26)
			return new WDDateHeure((LocalDateTime) value);
		throw new IllegalArgumentException(String.valueOf(type));
	}
}
