/*
 * Spring repository that gives OrderParameterValue the inherited DataAccesser operations and
 * declares no members of its own.
 */
package com.bravobex.order.parameter.value;

import com.bravobex.dao.DataAccesser;

import org.springframework.stereotype.Repository;

@Repository
public class OrderParameterValueDataAccesser extends DataAccesser<OrderParameterValue> implements OrderParameterValueDataAccess{
	
}
