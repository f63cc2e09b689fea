/*
 * A JPA entity for the order_worker_rejection table: an aunt's refusal of an order, with a reason
 * from order_rejection_reason and free-text remarks. The database stamps the creation time.
 * toValue copies only the id, the reason and the remarks into an OrderWorkerRejectionValuer.
 */
package com.bravobex.order.worker.rejection;

import com.lanlador.beautiHouse.objectManager.model.AuntInfo;
import com.lanlador.beautiHouse.order.model.OrderInfo;
import com.bravobex.object.Persistable;
import com.bravobex.object.Valueable;
import com.bravobex.order.worker.rejection.reason.OrderRejectionReason;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * 工人拒单记录
 */
@Entity
@Table(name = "order_worker_rejection")
public class OrderWorkerRejection implements Valueable {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Integer id;

	/**
	 * The order, the aunt and the reason are many-to-one joins, so one order or aunt can have
	 * several rejection rows.
	 */
	@JoinColumn(name = "order_id")
	@ManyToOne
	private OrderInfo order;

	@JoinColumn(name = "aunt_id")
	@ManyToOne
	private AuntInfo aunt;

	@JoinColumn(name = "order_rejection_reason_id")
	@ManyToOne
	private OrderRejectionReason orderRejectionReason;

	@Column(name = "remarks")
	private String remarks;

	/**
	 * Never written by insert or update; the column default current_timestamp fills it. It stays
	 * null on an object built in code until the row is reloaded.
	 */
	@Column(name = "create_timestamp", insertable = false, updatable = false, columnDefinition = "timestamp default current_timestamp")
	private Date createTime;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public OrderInfo getOrder() {
		return order;
	}

	public void setOrder(OrderInfo order) {
		this.order = order;
	}

	public AuntInfo getAunt() {
		return aunt;
	}

	public void setAunt(AuntInfo aunt) {
		this.aunt = aunt;
	}

	public OrderRejectionReason getOrderRejectionReason() {
		return orderRejectionReason;
	}

	public void setOrderRejectionReason(OrderRejectionReason orderRejectionReason) {
		this.orderRejectionReason = orderRejectionReason;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	/**
	 * Has no setter, since JPA populates the value from the database.
	 */
	public Date getCreateTime() {
		return createTime;
	}

	@Override
	public Persistable toValue() {
		OrderWorkerRejectionValuer valuer = new OrderWorkerRejectionValuer();
		// The numeric id goes over as a String; a null id leaves it unset rather than becoming
		// "null".
		if (id != null) {
			valuer.setId(id.toString());
		}
		if (orderRejectionReason != null) {
			// The cast matches what OrderRejectionReason.toValue builds; a missing reason leaves
			// it unset.
			valuer.setOrderRejectionReason((com.bravobex.order.worker.rejection.reason.OrderRejectionReasonValueObject) orderRejectionReason.toValue());
		}
		valuer.setRemarks(remarks);
		return valuer;
	}
}
