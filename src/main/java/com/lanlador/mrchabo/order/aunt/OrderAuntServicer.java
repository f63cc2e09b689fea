/*
 * Business service for order-aunt links. Saving a link stamps it with the unresponsive worker
 * status, and saving a list first clears that order's existing links. Cancelling frees an order's
 * aunts through the data access layer. getServicerOrders turns an aunt's links into order value
 * objects.
 */
package com.lanlador.mrchabo.order.aunt;

import com.lanlador.beautiHouse.order.model.OrderInfo;
import com.bravobex.dao.DataAccess;
import com.bravobex.order.OrderVO;
import com.bravobex.order.worker.status.OrderWorkerStatusConstants;
import com.bravobex.service.BusinessServicer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 阿姨订单业务类的实现类.
 */
@Service
public class OrderAuntServicer extends BusinessServicer<OrderAunt> implements OrderAuntService {

	private static final long serialVersionUID = 2801610230175495385L;

	@Autowired
	private OrderAuntDataAccess orderAuntDAOer;
	
	@Override
	public DataAccess<OrderAunt> getDataAccesser() {
		return orderAuntDAOer;
	}
	
	/**
	 * 保存订单阿姨信息
	 */
	@Override
	public Serializable save(OrderAunt orderAunt) {
		// A null link skips the status stamp and goes to the base save unchanged.
		if (orderAunt != null) {
			orderAunt.setCurrentWorkerStatusId(OrderWorkerStatusConstants.UNRESPONSIVE_ORDER.getId());
		}
		return super.save(orderAunt);
	}

	@Override
	public List<Serializable> save(List<OrderAunt> orderAuntList) {
		List<Serializable> ids = new ArrayList<Serializable>();
		// Expects a non-empty list whose entries share the first entry's order id, because only
		// that order's old links are deleted before the loop saves each new one with the status
		// stamp.
		OrderAunt orderAunt = orderAuntList.get(0);
		orderAuntDAOer.deleteOrderRelation(orderAunt.getOrderId());
		for (OrderAunt orderAuntTemp : orderAuntList) {
			ids.add(save(orderAuntTemp));
		}
		return ids;
	}
	
	@Override
	public void updateCancelAuntState(String id) {
		orderAuntDAOer.updateCancelAuntState(id);
		
	}

	@Override
	public List<OrderVO> getServicerOrders(String servicerId) {
		OrderAunt orderAunt = new OrderAunt();
		orderAunt.setAuntId(servicerId);
		List<OrderVO> orderValueObjects = new ArrayList<OrderVO>();
		// The example link has only the aunt id set; each result's OrderInfo is mapped to an
		// OrderVO, and a null result gives an empty list.
		List<OrderAunt> orderAunts = get(orderAunt);
		if (orderAunts != null) {
			for (OrderAunt tempOrderAunt : orderAunts) {
				OrderInfo order = tempOrderAunt.getOrder();
				orderValueObjects.add(order.toVO());
			}
			return orderValueObjects;
		}
		return orderValueObjects;
	}
}
