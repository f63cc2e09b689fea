/*
 * Two aunt availability states with integer codes; FREE's code is written to
 * auntinfo.current_state.
 */
package com.lanlador.mrchabo.order.aunt;

/**
 * 阿姨当前状态
 */
public enum AuntCurrentState {

	BUSY(146), FREE(147);

	private int code;

	private AuntCurrentState(int code) {
		this.code = code;
	}

	public int getCode() {
		return this.code;
	}
}
