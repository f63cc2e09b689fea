/*
 * An object that can be converted back to its Persistable form through toValue.
 */
package com.bravobex.object;

public interface Valueable {
	
	public Persistable toValue();

}
