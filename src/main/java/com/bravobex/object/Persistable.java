/*
 * An object that can be converted to its Valueable form through toPersist.
 */
package com.bravobex.object;

public interface Persistable {
	
	public Valueable toPersist();

}
