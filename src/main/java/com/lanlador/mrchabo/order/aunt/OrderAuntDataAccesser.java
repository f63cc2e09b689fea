/*
 * Runs native SQL on the order_aunt_map link table and the auntinfo table through the inherited
 * Hibernate session.
 */
package com.lanlador.mrchabo.order.aunt;

import com.bravobex.dao.DataAccesser;

import org.hibernate.SQLQuery;
import org.springframework.stereotype.Repository;

/**
 * 阿姨订单数据操作接口实现类.
 */
@Repository
public class OrderAuntDataAccesser extends DataAccesser<OrderAunt> implements OrderAuntDataAccess {

	@Override
	public Integer deleteOrderRelation(String orderId) {
		// Removes every aunt link of the order and returns the affected row count.
		String sql = "delete from order_aunt_map where order_id=?";
		SQLQuery query = getSession().createSQLQuery(sql);
		query.setString(0, orderId);
		return query.executeUpdate();
	}
	
	@Override
	public void updateCancelAuntState(String id) {
		// Sets every aunt linked to the order to FREE's code; this must run before
		// deleteOrderRelation, since the subquery reads those links.
		String sql = "update auntinfo set current_state=" + AuntCurrentState.FREE.getCode() + " where id in "
				+ "(select aunt_id from order_aunt_map where order_id =? )";
		SQLQuery query = getSession().createSQLQuery(sql);
		query.setString(0, id);
		query.executeUpdate();
	}
}
