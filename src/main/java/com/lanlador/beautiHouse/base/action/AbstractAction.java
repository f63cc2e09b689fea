/*
 * Captures at construction the entity class a concrete subclass binds to T. It reads the first
 * type argument of the subclass's generic superclass.
 */
package com.lanlador.beautiHouse.base.action;

import com.lanlador.beautiHouse.base.model.IBaseModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class AbstractAction<T extends IBaseModel> {
	
	private Class<T> clz;
	public AbstractAction() {
		Type type = this.getClass().getGenericSuperclass();
		// Throws ClassCastException when the direct superclass is raw, with no type argument.
		ParameterizedType ptype = (ParameterizedType) type;
		type = ptype.getActualTypeArguments()[0];
		this.clz = (Class<T>) type;
	}

}
