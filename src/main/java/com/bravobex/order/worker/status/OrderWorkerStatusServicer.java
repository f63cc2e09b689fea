/*
 * Transactional Spring service for worker statuses that hands the injected repository to the
 * generic BusinessServicer base through the getDataAccesser override.
 */
package com.bravobex.order.worker.status;

import com.bravobex.dao.DataAccess;
import com.bravobex.service.BusinessServicer;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class OrderWorkerStatusServicer extends BusinessServicer<OrderWorkerStatus> implements OrderWorkerStatusService
{
	private static final long serialVersionUID = 1L;
	
	@Autowired
	private OrderWorkerStatusDataAccess orderWorkerStatusDataAccess;
	
	@Override
	public DataAccess<OrderWorkerStatus> getDataAccesser() 
	{
		return orderWorkerStatusDataAccess; 
	}
}
