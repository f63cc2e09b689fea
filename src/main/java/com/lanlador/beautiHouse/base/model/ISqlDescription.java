/*
 * Adds an operate key to the description contract of IDescription.
 */
package com.lanlador.beautiHouse.base.model;

/**
 * 带说明及操作键的对象
 *
 * 
 */
public interface ISqlDescription extends IDescription {

	public String getOperateKey();
}
