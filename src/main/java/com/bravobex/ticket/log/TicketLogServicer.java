/*
 * Implements the TicketLog service purely through the generic BusinessServicer, which works on
 * whatever getDataAccesser returns; here that is the injected TicketLog repository, with each
 * public method in a Spring transaction.
 */
package com.bravobex.ticket.log;

import com.bravobex.dao.DataAccess;
import com.bravobex.service.BusinessServicer;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class TicketLogServicer extends BusinessServicer<TicketLog> implements TicketLogService {
	private static final long serialVersionUID = 1L;

	@Autowired
	private TicketLogDataAccess ticketLogDataAccess;

	@Override
	public DataAccess<TicketLog> getDataAccesser() {
		return ticketLogDataAccess;
	}
}
