/*
 * JPA entity for one row of the order_worker_status_log table, recording which status a worker had
 * on an order and when. The order, worker and status are many-to-one references, the id comes from
 * a database identity column, and the time comes from the column default. toVO, also reached
 * through toValue, turns a row into an OrderWorkerStatusLogVO, whose toPersist builds an entity
 * back.
 */
package com.bravobex.order.worker.status.log;

import com.lanlador.beautiHouse.objectManager.model.AuntInfo;
import com.lanlador.beautiHouse.order.model.OrderInfo;
import com.bravobex.object.Persistable;
import com.bravobex.object.Valueable;
import com.bravobex.order.worker.status.OrderWorkerStatus;
import com.bravobex.order.worker.status.OrderWorkerStatusConstants;
import com.bravobex.order.worker.status.OrderWorkerStatusValue;
import com.bravobex.util.Convertable;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "order_worker_status_log")
public class OrderWorkerStatusLog implements Convertable<OrderWorkerStatusLogVO>, Valueable
{
	@ManyToOne
	private OrderInfo order;
	
	@ManyToOne
	private AuntInfo worker;
	
	@JoinColumn(name = "worker_status_id")
	@ManyToOne
	private OrderWorkerStatus orderWorkerStatus;
	
	/**
	 * Because insertable=false keeps this field out of INSERT statements, any value set before
	 * saving is dropped and the database stamps the current time instead.
	 */
	@Column(name = "create_timestamp", insertable=false, columnDefinition = "timestamp default current_timestamp")
	private Date createTime;
	
	/**
	 * Stays null until the database assigns the identity value on insert.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;
	
	public OrderWorkerStatusLog() 
	{
	}
	
	/**
	 * Builds id-only OrderInfo and AuntInfo references, so a new row can point at existing records
	 * without loading them; createTime is left null for the column default.
	 */
	public OrderWorkerStatusLog(String orderId, String workerId, OrderWorkerStatusConstants orderWorkerStatus)
	{
		order = new OrderInfo();
		order.setId(orderId);
		
		worker = new AuntInfo();
		worker.setId(workerId);
		
		this.orderWorkerStatus = new OrderWorkerStatus(orderWorkerStatus);
	}
	
	public OrderWorkerStatusLog(OrderInfo order, AuntInfo worker, OrderWorkerStatus orderWorkerStatus, Date createTime)
	{
		this.order = order;
		this.worker = worker;
		this.orderWorkerStatus = orderWorkerStatus;
		this.createTime = createTime;
	}
	
	/**
	 * Full-state constructor for rows already saved; the variant above it without an id suits rows
	 * that the identity column has not yet numbered.
	 */
	public OrderWorkerStatusLog(Integer id, OrderInfo order, AuntInfo worker, OrderWorkerStatus orderWorkerStatus, Date createTime)
	{
		this.id = id;
		this.order = order;
		this.worker = worker;
		this.orderWorkerStatus = orderWorkerStatus;
		this.createTime = createTime;
	}

	public Integer getId() 
	{
		return id;
	}

	public void setId(Integer id) 
	{
		this.id = id;
	}
	
	public OrderInfo getOrder() 
	{
		return order;
	}

	public void setOrder(OrderInfo order) 
	{
		this.order = order;
	}

	public AuntInfo getWorker() 
	{
		return worker;
	}

	public void setWorker(AuntInfo worker) 
	{
		this.worker = worker;
	}

	public OrderWorkerStatus getOrderWorkerStatus() 
	{
		return orderWorkerStatus;
	}

	public void setOrderWorkerStatus(OrderWorkerStatus orderWorkerStatus) 
	{
		this.orderWorkerStatus = orderWorkerStatus;
	}
	
	public Date getCreateTime() 
	{
		return createTime;
	}

	public void setCreateTime(Date createTime) 
	{
		this.createTime = createTime;
	}
	
	@Override
	public Persistable toValue() 
	{
		return toVO();
	}
	@Override
	public OrderWorkerStatusLogVO toVO() 
	{
		OrderWorkerStatusLogVO orderWorkerStatusLog = new OrderWorkerStatusLogVO();
		orderWorkerStatusLog.setId(id);
		
		// Each missing relation is simply not set on the VO, and the VO's NON_NULL setting then
		// drops it from JSON.
		if (order != null) 
		{
			orderWorkerStatusLog.setOrder(order.toVO());
		}
		
		if (worker != null) 
		{
			orderWorkerStatusLog.setAunt(worker.toVO());
		}
		
		if (orderWorkerStatus != null) 
		{
			orderWorkerStatusLog.setOrderWorkerStatus((OrderWorkerStatusValue)orderWorkerStatus.toValue());
		}
		
		orderWorkerStatusLog.setCreateTime(createTime);
		
		return orderWorkerStatusLog;
	}
}
