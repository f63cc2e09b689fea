/*
 * Turns each Persistable in a collection into its Valueable through toPersist, in iteration order.
 * A null collection gives an empty list, not null.
 */
package com.bravobex.object;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CollectionPersistable {
	
	public List<Valueable> toPersist (Collection<? extends Persistable>  persists) {
		List<Valueable> values = new ArrayList<>();
		if (persists != null) {
			for (Persistable persist : persists) {
				values.add(persist.toPersist());
			}
			return values;
		} else {
			return values;
		}
	}

}
