/*
 * Serializable model that exposes a single file path as a String.
 */
package com.lanlador.beautiHouse.base.model;

import java.io.Serializable;

public interface IDocViewModel extends Serializable{
	
	String getFilePath();
}
