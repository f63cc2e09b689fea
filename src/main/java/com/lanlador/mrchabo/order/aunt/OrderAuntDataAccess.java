package com.lanlador.mrchabo.order.aunt;

import com.bravobex.dao.DataAccess;

/**
 * 阿姨订单数据操作接口.
 */
public interface OrderAuntDataAccess extends DataAccess<OrderAunt> {

	/**
	 * 删除订单与阿姨关系
	 */
	public Integer deleteOrderRelation(String orderId);

	/**
	 * 更新状态
	 */
	public void updateCancelAuntState(String id);
}
