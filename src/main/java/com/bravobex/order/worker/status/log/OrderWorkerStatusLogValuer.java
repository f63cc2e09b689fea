/*
 * Request-side form of a status-log row with a string id and an epoch-millisecond timestamp, which
 * toPersist converts into an OrderWorkerStatusLog entity. Unlike OrderWorkerStatusLogVO it keeps
 * the worker as a Worker, and it cuts the order down to its id.
 */
package com.bravobex.order.worker.status.log;

import com.lanlador.beautiHouse.objectManager.model.AuntInfo;
import com.lanlador.beautiHouse.order.model.OrderInfo;
import com.bravobex.object.Persistable;
import com.bravobex.object.Valueable;
import com.bravobex.order.OrderVO;
import com.bravobex.order.worker.status.OrderWorkerStatus;
import com.bravobex.order.worker.status.OrderWorkerStatusValue;
import com.bravobex.people.servicer.worker.Worker;

import java.util.Calendar;

public class OrderWorkerStatusLogValuer implements Persistable
{
	private Long createTimestamp;
	
	private String id;
	
	private OrderVO order;
	
	private OrderWorkerStatusValue orderWorkerStatus;
	
	private Worker worker;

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

	public Worker getWorker() 
	{
		return worker;
	}

	public void setWorker(Worker worker) 
	{
		this.worker = worker;
	}

	public OrderWorkerStatusValue getOrderWorkerStatus() 
	{
		return orderWorkerStatus;
	}

	public void setOrderWorkerStatus(OrderWorkerStatusValue orderWorkerStatus) 
	{
		this.orderWorkerStatus = orderWorkerStatus;
	}
	
	public Long getCreateTimestamp() 
	{
		return createTimestamp;
	}

	public void setCreateTimestamp(Long createTimestamp) 
	{
		this.createTimestamp = createTimestamp;
	}

	@Override
	public Valueable toPersist() 
	{
		OrderWorkerStatusLog orderWorkerStatusLog = new OrderWorkerStatusLog();
		
		// The string id must parse as an int, so "12" becomes 12 while a non-numeric string throws
		// NumberFormatException; a null id leaves the identity column to assign one.
		if (id != null) 
		{
			orderWorkerStatusLog.setId(Integer.parseInt(id));
		}
		
		if (order != null) 
		{
			// Only the order id is carried over, into a fresh OrderInfo, whatever else the OrderVO
			// holds.
			String orderId = order.getId();
			OrderInfo orderInfo = new OrderInfo();
			orderInfo.setId(orderId);
			orderWorkerStatusLog.setOrder(orderInfo);
		}
		
		if (worker != null) 
		{
			// The Worker must persist to an AuntInfo, or the cast throws ClassCastException.
			orderWorkerStatusLog.setWorker((AuntInfo)worker.toPersist());
		}
		
		if (orderWorkerStatus != null) 
		{
			orderWorkerStatusLog.setOrderWorkerStatus((OrderWorkerStatus)orderWorkerStatus.toPersist());
		}
		
		// The value is read as milliseconds since the epoch, so 60000 gives a Date one minute
		// after it; on insert the non-insertable column uses the database time instead.
		if (createTimestamp != null) 
		{
			Calendar createTime = Calendar.getInstance();
			createTime.setTimeInMillis(getCreateTimestamp());
			orderWorkerStatusLog.setCreateTime(createTime.getTime());
		}
		
		return orderWorkerStatusLog;
	} 
}
