/*
 * Transactional Spring service for status-log rows that gives the generic BusinessServicer base
 * the injected log repository through getDataAccesser; the controller reads logs through this
 * service.
 */
package com.bravobex.order.worker.status.log;

import com.lanlador.mrchabo.order.aunt.OrderAuntService;
import com.bravobex.dao.DataAccess;
import com.bravobex.service.BusinessServicer;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class OrderWorkerStatusLogServicer extends BusinessServicer<OrderWorkerStatusLog> implements OrderWorkerStatusLogService
{
	private static final long serialVersionUID = 1L;
	
	@Autowired
	private OrderAuntService orderAuntServicer;

	@Autowired
	private OrderWorkerStatusLogDataAccess orderWorkerStatusLogDataAccess;
	
	@Override
	public DataAccess<OrderWorkerStatusLog> getDataAccesser() 
	{
		return orderWorkerStatusLogDataAccess; 
	}
}
