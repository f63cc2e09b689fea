package com.lanlador.beautiHouse.base.enums;

/**
 * 添加自定义查询
 * 
 *
 */
public enum EType {

	/**
	 * int类型
	 */

	INT,

	/**
	 * float类型
	 */
	FLOAT,

	/**
	 * double 类型
	 */
	DOUBLE,

	/**
	 * long 类型
	 */
	LONG,
	/**
	 * boolean 类型
	 */
	BOOL

}
