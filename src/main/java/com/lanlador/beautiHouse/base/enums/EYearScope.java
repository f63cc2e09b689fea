package com.lanlador.beautiHouse.base.enums;

/**
 * 年视图查询枚举
 */
public enum EYearScope {

	/**
	 * // 查询时间(起始)
	 */
	START,
	/**
	 * // 查询时间(结束)
	 */
	END
}
