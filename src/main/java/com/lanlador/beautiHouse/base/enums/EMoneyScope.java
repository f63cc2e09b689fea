package com.lanlador.beautiHouse.base.enums;

/**
 * 金额查询范围
 *
 */
public enum EMoneyScope {

	/**
	 * // 最小值
	 */
	MIN,
	/**
	 * // 最大值
	 */
	MAX
}
