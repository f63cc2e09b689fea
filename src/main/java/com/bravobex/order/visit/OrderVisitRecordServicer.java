/*
 * Transactional Spring service for OrderVisitRecord. getByOrderId passes straight to the
 * repository, and the inherited operations use the same injected data access object.
 */
package com.bravobex.order.visit;

import com.bravobex.dao.DataAccess;
import com.bravobex.service.BusinessServicer;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class OrderVisitRecordServicer extends BusinessServicer<OrderVisitRecord> implements OrderVisitRecordService {

	private static final long serialVersionUID = 1L;
	
	@Autowired
	private OrderVisitRecordDataAccess orderVisitRecordDataAccesser;

	@Override
	public DataAccess<OrderVisitRecord> getDataAccesser() {
		return orderVisitRecordDataAccesser;
	}

	@Override
	public OrderVisitRecord getByOrderId(String orderId) {
		return orderVisitRecordDataAccesser.getByOrderId(orderId);
	}

}
