/*
 * Spring service for OrderParameter that takes its operations from BusinessServicer. It only
 * supplies the injected data access object through getDataAccesser.
 */
package com.bravobex.order.parameter;

import com.bravobex.dao.DataAccess;
import com.bravobex.service.BusinessServicer;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class OrderParameterServicer extends BusinessServicer<OrderParameter> implements OrderParameterService{
	private static final long serialVersionUID = 1L;
	
	@Resource
	private OrderParameterDataAccess orderParameterDataAccesser;

	@Override
	public DataAccess<OrderParameter> getDataAccesser() {
		return orderParameterDataAccesser;
	}
	
}
