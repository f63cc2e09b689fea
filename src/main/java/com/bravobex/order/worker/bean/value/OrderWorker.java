/*
 * Holds the link between an order and a worker, along with the worker's current status and a path
 * string, all through plain getters and setters.
 */
package com.bravobex.order.worker.bean.value;

import com.bravobex.object.Persistable;
import com.bravobex.object.Valueable;
import com.bravobex.order.OrderVO;
import com.bravobex.order.worker.status.OrderWorkerStatusValue;
import com.bravobex.people.servicer.worker.WorkerValuer;

import org.codehaus.jackson.annotate.JsonIgnore;

public class OrderWorker implements Persistable
{
	private OrderWorkerStatusValue currentOrderWorkerStatus;

	private String id;

	/**
	 * The order and the worker below are marked with the older Jackson annotation to be left out
	 * of JSON, leaving status, id and path as the serialized fields.
	 */
	@JsonIgnore
	private OrderVO order;
	
	private String path;
	
	@JsonIgnore
	private WorkerValuer worker;

	
	public String getId() 
	{
		return id;
	}
	
	public void setId(String id) 
	{
		this.id = id;
	}

	public String getPath() 
	{
		return path;
	}

	public void setPath(String path) 
	{
		this.path = path;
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

	public OrderWorkerStatusValue getCurrentOrderWorkerStatus() 
	{
		return currentOrderWorkerStatus;
	}

	public void setCurrentOrderWorkerStatus(OrderWorkerStatusValue currentOrderWorkerStatus) 
	{
		this.currentOrderWorkerStatus = currentOrderWorkerStatus;
	}
	
	@Override
	public Valueable toPersist() 
	{
		return null;
	}
}
