/*
 * Contract for turning a JSON string into a value of type T.
 */
package com.android.app.beautyhouse.model;

/**
 * JSON解析
 */
public interface JSONDecoder<T> {
	public T decode(String str);
}
