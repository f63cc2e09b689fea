/*
 * An in-memory order with items, service time, address, customer and source platform. toValue
 * copies only id, isVisited, quotedPrice, reason and remarks into an OrderVO.
 */
package com.bravobex.order;

import com.lanlador.beautiHouse.member.model.Customer;
import com.bravobex.address.Address;
import com.bravobex.object.Persistable;
import com.bravobex.object.Valueable;
import com.bravobex.order.src.platform.SrcPlatform;

import java.util.List;

/**
 * 客服录入的订单（业务对象，非持久化）
 */
public class Order implements Valueable {

	private String id;

	/**
	 * Has no getter here; it leaves this object only through toValue.
	 */
	private Boolean isVisited;

	/**
	 * Kept as a String and copied to OrderVO as is.
	 */
	private String quotedPrice;

	private String reason;

	/**
	 * Not copied by toValue; it is only reachable through the getter.
	 */
	private List<OrderItem> orderItems;

	/**
	 * A Long timestamp with no unit conversion done here; not copied by toValue.
	 */
	private Long serviceTimestamp;

	private Address address;

	/**
	 * Customer, address and platform are held only on this object; toValue does not carry them
	 * into OrderVO.
	 */
	private Customer customer;

	private SrcPlatform srcPlatform;

	private String remarks;

	public Order() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsVisited(Boolean isVisited) {
		this.isVisited = isVisited;
	}

	public void setQuotedPrice(String quotedPrice) {
		this.quotedPrice = quotedPrice;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public List<OrderItem> getOrderItems() {
		return orderItems;
	}

	public void setOrderItems(List<OrderItem> orderItems) {
		this.orderItems = orderItems;
	}

	public Long getServiceTimestamp() {
		return serviceTimestamp;
	}

	public void setServiceTimestamp(Long serviceTimestamp) {
		this.serviceTimestamp = serviceTimestamp;
	}

	public Address getAddress() {
		return address;
	}

	public void setAddress(Address address) {
		this.address = address;
	}

	public Customer getCustomer() {
		return customer;
	}

	public void setCustomer(Customer customer) {
		this.customer = customer;
	}

	public SrcPlatform getSrcPlatform() {
		return srcPlatform;
	}

	public void setSrcPlatform(SrcPlatform srcPlatform) {
		this.srcPlatform = srcPlatform;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	@Override
	public Persistable toValue() {
		// Builds a fresh OrderVO each call; changes to it do not flow back into this order.
		OrderVO orderVO = new OrderVO();
		orderVO.setId(id);
		orderVO.setIsVisited(isVisited);
		orderVO.setQuotedPrice(quotedPrice);
		orderVO.setReason(reason);
		orderVO.setRemarks(remarks);
		return orderVO;
	}
}
