package com.lanlador.mrchabo.order.aunt;

import com.bravobex.order.OrderVO;
import com.bravobex.service.BusinessService;

import java.util.List;

/**
 * 阿姨订单业务接口.
 */
public interface OrderAuntService extends BusinessService<OrderAunt> {

	/**
	 * 获取阿姨的所有订单信息
	 * @param servicerId
	 * @return List<OrderVO>
	 */
	public List<OrderVO> getServicerOrders(String servicerId);

	/**
	 * 更新阿姨表状态
	 */
	public void updateCancelAuntState(String id);
}
