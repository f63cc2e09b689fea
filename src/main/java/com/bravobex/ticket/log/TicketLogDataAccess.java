/*
 * Data access contract for TicketLog, adding nothing to the generic DataAccess operations.
 */
package com.bravobex.ticket.log;

import com.bravobex.dao.DataAccess;

public interface TicketLogDataAccess extends DataAccess<TicketLog> {
}
