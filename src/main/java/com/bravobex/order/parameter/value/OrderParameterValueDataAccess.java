/*
 * Typed data access contract for OrderParameterValue, adding nothing to DataAccess.
 */
package com.bravobex.order.parameter.value;

import com.bravobex.dao.DataAccess;

public interface OrderParameterValueDataAccess extends DataAccess<OrderParameterValue> {
	
}
