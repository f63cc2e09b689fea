/*
 * Ticket business service contract, adding a query for one customer's currently usable tickets.
 */
package com.bravobex.ticket;

import com.bravobex.service.BusinessService;

import java.util.List;

public interface TicketService extends BusinessService<Ticket> {
	public List<Ticket> getUseable(String customerId, String itemId);
}
