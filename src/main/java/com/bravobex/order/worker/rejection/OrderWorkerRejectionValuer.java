/*
 * Request-side value for a worker's rejection of an order, which toPersist converts into an
 * OrderWorkerRejection entity. The order and the worker shrink to id-only OrderInfo and AuntInfo
 * references, the reason value converts itself, and the remarks pass through unchanged.
 */
package com.bravobex.order.worker.rejection;

import com.lanlador.beautiHouse.objectManager.model.AuntInfo;
import com.lanlador.beautiHouse.order.model.OrderInfo;
import com.bravobex.object.Persistable;
import com.bravobex.object.Valueable;
import com.bravobex.order.OrderVO;
import com.bravobex.order.worker.rejection.reason.OrderRejectionReason;
import com.bravobex.order.worker.rejection.reason.OrderRejectionReasonValueObject;
import com.bravobex.people.servicer.worker.WorkerValuer;

public class OrderWorkerRejectionValuer implements Persistable
{
	private String id;
	
	private OrderVO order;
	
	private OrderRejectionReasonValueObject orderRejectionReason;
	
	private String remarks;
	
	private WorkerValuer worker;

	public String getId() 
	{
		return id;
	}

	public void setId(String id) 
	{
		this.id = id;
	}

	public OrderVO getOrder() 
	{
		return order;
	}

	public void setOrder(OrderVO order) 
	{
		this.order = order;
	}

	public WorkerValuer getWorker() 
	{
		return worker;
	}

	public void setWorker(WorkerValuer worker) 
	{
		this.worker = worker;
	}

	public OrderRejectionReasonValueObject getOrderRejectionReason() 
	{
		return orderRejectionReason;
	}

	public void setOrderRejectionReason(OrderRejectionReasonValueObject orderRejectionReason) 
	{
		this.orderRejectionReason = orderRejectionReason;
	}
	
	public String getRemarks() 
	{
		return remarks;
	}

	public void setRemarks(String remarks) 
	{
		this.remarks = remarks;
	}

	@Override
	public Valueable toPersist() 
	{
		OrderWorkerRejection orderWorkerRejection = new OrderWorkerRejection();
		
		// An OrderInfo is built even when order is null, so the entity always gets a non-null
		// order reference, and in that case its id stays unset.
		OrderInfo orderInfo = new OrderInfo();
		if (order != null) 
		{
			orderInfo.setId(order.getId());
		}
		orderWorkerRejection.setOrder(orderInfo);
		
		// Same pattern for the worker: only its id goes into the AuntInfo, whatever else the
		// WorkerValuer holds.
		AuntInfo auntInfo = new AuntInfo();
		if (worker != null) 
		{
			auntInfo.setId(worker.getId());
		}
		orderWorkerRejection.setAunt(auntInfo);
		
		// A missing reason leaves the entity's reason unset; otherwise the cast throws
		// ClassCastException if the reason's toPersist returns anything other than an
		// OrderRejectionReason.
		if (orderRejectionReason != null) 
		{
			orderWorkerRejection.setOrderRejectionReason((OrderRejectionReason)orderRejectionReason.toPersist());
		}
		
		orderWorkerRejection.setRemarks(remarks);
		
		return orderWorkerRejection;
	}
}
