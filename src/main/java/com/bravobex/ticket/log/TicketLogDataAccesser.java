/*
 * Spring repository bean supplying the generic DataAccesser behaviour for TicketLog entities.
 */
package com.bravobex.ticket.log;

import com.bravobex.dao.DataAccesser;

import org.springframework.stereotype.Repository;

@Repository
public class TicketLogDataAccesser extends DataAccesser<TicketLog> implements TicketLogDataAccess {
}
