/*
 * Spring repository bean supplying the generic DataAccesser behaviour for Ticket entities.
 */
package com.bravobex.ticket;

import com.bravobex.dao.DataAccesser;

import org.springframework.stereotype.Repository;

@Repository
public class TicketDataAccesser extends DataAccesser<Ticket> implements TicketDataAccess {
}
