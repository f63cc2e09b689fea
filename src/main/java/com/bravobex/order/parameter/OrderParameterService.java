/*
 * Business service contract for OrderParameter that inherits every operation from BusinessService
 * unchanged.
 */
package com.bravobex.order.parameter;

import com.bravobex.service.BusinessService;

public interface OrderParameterService extends BusinessService<OrderParameter>{

}
