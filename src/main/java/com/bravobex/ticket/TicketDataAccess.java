/*
 * Data access contract for Ticket, adding nothing to the generic DataAccess operations.
 */
package com.bravobex.ticket;

import com.bravobex.dao.DataAccess;

public interface TicketDataAccess extends DataAccess<Ticket> {
}
