package com.lanlador.beautiHouse.base.enums;

/**
 * 月视图/周视图/日视图 查询条件
 * 
 * 
 */
public enum ETimeScope {

	/**
	 * // 查询时间(起始)
	 */
	START,
	/**
	 * // 查询时间(结束)
	 */
	END
}
