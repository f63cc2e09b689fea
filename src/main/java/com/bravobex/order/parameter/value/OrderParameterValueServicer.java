/*
 * Spring service for OrderParameterValue that takes its operations from BusinessServicer. It only
 * hands over its injected data access object.
 */
package com.bravobex.order.parameter.value;

import com.bravobex.dao.DataAccess;
import com.bravobex.service.BusinessServicer;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class OrderParameterValueServicer extends BusinessServicer<OrderParameterValue> implements OrderParameterValueService{
	private static final long serialVersionUID = 1L;
	
	@Resource
	private OrderParameterValueDataAccess orderParameterValueDataAccess;

	@Override
	public DataAccess<OrderParameterValue> getDataAccesser() {
		return orderParameterValueDataAccess;
	}

}
