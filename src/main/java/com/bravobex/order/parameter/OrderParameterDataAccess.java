/*
 * Typed data access contract for OrderParameter, adding nothing to DataAccess.
 */
package com.bravobex.order.parameter;

import com.bravobex.dao.DataAccess;

public interface OrderParameterDataAccess extends DataAccess<OrderParameter> {
	
}
