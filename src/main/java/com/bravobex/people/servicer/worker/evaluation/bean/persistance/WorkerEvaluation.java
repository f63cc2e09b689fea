/*
 * Read-only Hibernate mapping of order_evaluation, marked @Immutable so that changes to loaded
 * rows are not written back. toVO produces the value-form WorkerEvaluation with the score, the
 * remarks and a formatted creation time, leaving out the id and the order id.
 */
package com.bravobex.people.servicer.worker.evaluation.bean.persistance;

import com.bravobex.util.Convertable;
import com.bravobex.util.TimeUtils;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.Immutable;

/**
 * 工人服务评价：顾客对订单的评价（表 order_evaluation，由 OrderEvaluation 写入）的只读视图
 */
@Entity
@Immutable
@Table(name = "order_evaluation")
public class WorkerEvaluation implements Convertable<com.bravobex.people.servicer.worker.evaluation.bean.value.WorkerEvaluation> {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Integer id;

	/**
	 * Links the evaluation to its order, though toVO does not copy it.
	 */
	@Column(name = "order_id")
	private String orderId;

	@Column(name = "totalEvaluationScore")
	private Float score;

	@Column(name = "remarks")
	private String remarks;

	/**
	 * This mapping neither inserts nor updates the column, so its current_timestamp default fills
	 * it on insert.
	 */
	@Column(name = "create_datetime", insertable = false, updatable = false, columnDefinition = "timestamp default current_timestamp")
	private Date createDatetime;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public Float getScore() {
		return score;
	}

	public void setScore(Float score) {
		this.score = score;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public Date getCreateDatetime() {
		return createDatetime;
	}

	public void setCreateDatetime(Date createDatetime) {
		this.createDatetime = createDatetime;
	}

	@Override
	public com.bravobex.people.servicer.worker.evaluation.bean.value.WorkerEvaluation toVO() {
		com.bravobex.people.servicer.worker.evaluation.bean.value.WorkerEvaluation workerEvaluation = new com.bravobex.people.servicer.worker.evaluation.bean.value.WorkerEvaluation();
		workerEvaluation.setScores(score);
		workerEvaluation.setRemarks(remarks);
		// A null creation time leaves create_datetime unset; otherwise TimeUtils formats the
		// milliseconds.
		if (createDatetime != null) {
			workerEvaluation.setCreate_datetime(TimeUtils.formatToCurrentStandardFormatterTime(createDatetime.getTime()));
		}
		return workerEvaluation;
	}
}
