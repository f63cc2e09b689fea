/*
 * Spring application event announcing that an order has been distributed to aunts, carrying the
 * order and the list of OrderAunt assignments. Both are stored by reference and can be replaced
 * through setters. OrderDistributedNotifyService reads both and sends nothing when either is null
 * or the list is empty.
 */
package com.lanlador.mrchabo.order;

import com.lanlador.beautiHouse.order.model.OrderInfo;
import com.lanlador.mrchabo.order.aunt.OrderAunt;

import java.util.List;

import org.springframework.context.ApplicationEvent;

public class OrderDistributedEvent extends ApplicationEvent {

	private static final long serialVersionUID = 1L;
	private OrderInfo order;
	private List<OrderAunt> distributedAuntList;
	
	public OrderDistributedEvent(Object source, OrderInfo order, List<OrderAunt> distributedAuntList) {
		super(source);
		this.order = order;
		this.distributedAuntList = distributedAuntList;
	}

	public OrderInfo getOrder() {
		return order;
	}

	public void setOrder(OrderInfo order) {
		this.order = order;
	}

	public List<OrderAunt> getDistributedAuntList() {
		return distributedAuntList;
	}

	public void setDistributedAuntList(List<OrderAunt> distributedAuntList) {
		this.distributedAuntList = distributedAuntList;
	}

}
