/*
 * Static counterpart that maps each Valueable to its Persistable through toValue, in list order.
 * Null input gives an empty list.
 */
package com.bravobex.object;

import java.util.ArrayList;
import java.util.List;

public class CollectionValueable {
	
	public static List<Persistable> toValue(List<? extends Valueable> values) {
		List<Persistable> persists = new ArrayList<>();
		if (values != null) {
			for (Valueable value: values) {
				persists.add(value.toValue());
			}
			return persists;
		} else {
			return persists;
		}
	}

}
