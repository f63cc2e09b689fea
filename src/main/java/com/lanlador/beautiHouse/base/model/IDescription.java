/*
 * Contract for objects that carry an editable free-text description string.
 */
package com.lanlador.beautiHouse.base.model;

/**
 * 描述信息
 */
public interface IDescription {

	public String getDescription();

	public void setDescription(String description);
}
