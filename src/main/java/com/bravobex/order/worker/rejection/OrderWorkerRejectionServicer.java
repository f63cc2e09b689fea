/*
 * Transactional Spring service for rejection records that supplies the injected rejection
 * repository through getDataAccesser, the override declared by the generic BusinessServicer base.
 */
package com.bravobex.order.worker.rejection;

import com.lanlador.mrchabo.order.aunt.OrderAuntService;
import com.bravobex.dao.DataAccess;
import com.bravobex.service.BusinessServicer;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class OrderWorkerRejectionServicer extends BusinessServicer<OrderWorkerRejection> implements OrderWorkerRejectionService
{
	private static final long serialVersionUID = 1L;
	
	@Autowired
	private OrderAuntService orderAuntServicer;

	@Autowired
	private OrderWorkerRejectionDataAccess orderWorkerRejectionDataAccess;
	
	@Override
	public DataAccess<OrderWorkerRejection> getDataAccesser() 
	{
		return orderWorkerRejectionDataAccess; 
	}
}
