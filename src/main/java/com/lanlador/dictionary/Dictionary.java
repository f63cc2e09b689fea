/*
 * Named ids of system dictionary entries; the order notifier fetches the entry for
 * ServicePhoneNumber by this id.
 */
package com.lanlador.dictionary;

public enum Dictionary {
	OrderStatus(1),
	ServicePhoneNumber(138),
	Payment(46),
	Recharge(45);
	
	private int id;
	
	private Dictionary(int id) {
		this.id = id;
	}
	
	public int getId() {
		return id;
	}
}
