/*
 * Spring repository for OrderVisitRecord that adds an HQL lookup by order id to the inherited
 * operations.
 */
package com.bravobex.order.visit;

import com.bravobex.dao.DataAccesser;

import org.springframework.stereotype.Repository;

@Repository
public class OrderVisitRecordDataAccesser extends DataAccesser<OrderVisitRecord> implements OrderVisitRecordDataAccess {

	@Override
	public OrderVisitRecord getByOrderId(String orderId) {
		String hql = "from OrderVisitRecord o where o.orderInfo.id = :orderId";
		// Matches through the orderInfo association's id. uniqueResult gives null when no record
		// exists and throws if an order has several.
		return (OrderVisitRecord) super.getSession().createQuery(hql).setParameter("orderId", orderId).uniqueResult();
	}

}
