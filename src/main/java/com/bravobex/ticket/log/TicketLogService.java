/*
 * TicketLog business service contract, inheriting only the generic BusinessService operations.
 */
package com.bravobex.ticket.log;

import com.bravobex.service.BusinessService;

public interface TicketLogService extends BusinessService<TicketLog> {
}
