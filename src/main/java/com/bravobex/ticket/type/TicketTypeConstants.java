/*
 * Each ticket type is tied to a fixed integer code, read back through getCode.
 */
package com.bravobex.ticket.type;

public enum TicketTypeConstants {
	CashCoupon(1), DiscountCoupon(2);

	private int code;

	public int getCode() {
		return code;
	}

	private TicketTypeConstants(int code) {
		this.code = code;
	}

}
