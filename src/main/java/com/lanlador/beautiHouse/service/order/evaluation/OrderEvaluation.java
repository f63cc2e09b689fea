/*
 * Evaluation of one order, holding the order, an overall Float score, remarks and the per-problem
 * scores. @JsonIgnore is placed on both the problemEvaluations field and its getter, so Jackson
 * leaves that property out of the JSON.
 */
package com.lanlador.beautiHouse.service.order.evaluation;

import com.lanlador.beautiHouse.base.annotation.NoMapping;
import com.lanlador.beautiHouse.base.model.IBaseModel;
import com.lanlador.beautiHouse.order.model.OrderInfo;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Set;

/**
 * 订单评价（各问题得分随之级联保存）
 */
public class OrderEvaluation implements IBaseModel {

	@NoMapping
	private static final long serialVersionUID = 1L;

	// 主键（自增）
	private Integer id;

	// 订单
	private OrderInfo orderInfo;

	// 总评分
	private Float totalEvaluationScore;

	// 备注
	private String remarks;

	// 各问题得分（不输出到 JSON，ProblemEvaluation 反指本对象）
	@JsonIgnore
	private Set<ProblemEvaluation> problemEvaluations;

	@Override
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public OrderInfo getOrderInfo() {
		return orderInfo;
	}

	public void setOrderInfo(OrderInfo orderInfo) {
		this.orderInfo = orderInfo;
	}

	public Float getTotalEvaluationScore() {
		return totalEvaluationScore;
	}

	/**
	 * No range check happens here; whatever Float the caller passes is stored, including null.
	 */
	public void setTotalEvaluationScore(Float totalEvaluationScore) {
		this.totalEvaluationScore = totalEvaluationScore;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	@JsonIgnore
	public Set<ProblemEvaluation> getProblemEvaluations() {
		return problemEvaluations;
	}

	public void setProblemEvaluations(Set<ProblemEvaluation> problemEvaluations) {
		this.problemEvaluations = problemEvaluations;
	}
}
