/*
 * Business service contract for OrderParameterValue that inherits every operation from
 * BusinessService unchanged.
 */
package com.bravobex.order.parameter.value;

import com.bravobex.service.BusinessService;

public interface OrderParameterValueService extends BusinessService<OrderParameterValue>{
	
}
