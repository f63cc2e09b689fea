/*
 * Declares a single no-argument Join operation for implementing types.
 */
package com.lanlador.beautiHouse.base.transform;

public interface IJoin {
	void Join();
}
