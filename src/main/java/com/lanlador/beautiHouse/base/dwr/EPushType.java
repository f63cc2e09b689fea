package com.lanlador.beautiHouse.base.dwr;

/**
 *    注:定向和广播
 */
public enum EPushType {
	/**
	 * 广播推送模式
	 */
	broadcast, 
	
	/**
	 * 定向推送模式
	 */
	direct
}
