/*
 * Three service kinds, each bound to a fixed integer code returned by getCode.
 */
package com.lanlador.beautiHouse.objectManager.model;

public enum ServiceType {
	 DIRECTORY(144), ITEM(142), ITEM_APPENDIX(143);

	private Integer code;

	private ServiceType(Integer code) {
		this.code = code;
	}

	public Integer getCode() {
		return code;
	}
}
