/*
 * Serializable holder for a key that has a getter but no setter or constructor argument.
 */
package com.lanlador.beautiHouse.base.model;

import java.io.Serializable;

/**
 * 注册码（system.dll 中序列化保存）
 */
public class RegistrationCode implements Serializable {

	private static final long serialVersionUID = 1L;

	// 注册码
	private String key;

	public String getKey() {
		return key;
	}
}
