/*
 * Data access contract for OrderVisitRecord that adds a lookup by the owning order's id.
 */
package com.bravobex.order.visit;

import com.bravobex.dao.DataAccess;

public interface OrderVisitRecordDataAccess extends DataAccess<OrderVisitRecord> {
	public OrderVisitRecord getByOrderId(String orderId);
}
