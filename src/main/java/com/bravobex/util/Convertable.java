/*
 * Declares toVO, the conversion ListUtils applies to each list element.
 */
package com.bravobex.util;

/**
 * 可转换为VO的对象
 */
public interface Convertable<T> {
	T toVO();
}
