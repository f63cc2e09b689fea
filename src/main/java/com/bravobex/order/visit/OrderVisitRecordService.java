/*
 * Business service contract for OrderVisitRecord with a lookup by order id.
 */
package com.bravobex.order.visit;

import com.bravobex.service.BusinessService;

public interface OrderVisitRecordService extends BusinessService<OrderVisitRecord> {
	public OrderVisitRecord getByOrderId(String orderId);
}
