/*
 * Model beans are Serializable and expose an identifier whose type each class chooses.
 */
package com.android.app.beautyhouse.model;

import java.io.Serializable;

public interface IBaseModel extends Serializable {
	public Serializable getId();
}
