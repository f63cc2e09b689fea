/*
 * Transactional Spring service for rejection reasons whose only code hands the injected repository
 * to the generic BusinessServicer base through the getDataAccesser override.
 */
package com.bravobex.order.worker.rejection.reason;

import com.bravobex.dao.DataAccess;
import com.bravobex.service.BusinessServicer;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class OrderRejectionReasonServicer extends BusinessServicer<OrderRejectionReason> implements OrderRejectionReasonService
{
	private static final long serialVersionUID = 1L;

	@Autowired
	private OrderRejectionReasonDataAccess orderRejectionReasonDataAccesser;
	
	@Override
	public DataAccess<OrderRejectionReason> getDataAccesser() 
	{
		return orderRejectionReasonDataAccesser; 
	}
}
