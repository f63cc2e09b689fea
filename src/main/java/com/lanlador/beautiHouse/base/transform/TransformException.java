/*
 * Checked exception for failed conversions, carrying a message and, optionally, the underlying
 * cause.
 */
package com.lanlador.beautiHouse.base.transform;

/**
 * 转换异常
 */
public class TransformException extends Exception {

	private static final long serialVersionUID = 1L;

	public TransformException(String message) {
		super(message);
	}

	public TransformException(String message, Throwable cause) {
		super(message, cause);
	}
}
