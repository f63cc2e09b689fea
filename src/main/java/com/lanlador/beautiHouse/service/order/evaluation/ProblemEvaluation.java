/*
 * Model for one problem's score within an order evaluation, linking the score to its Problem and
 * back to the owning OrderEvaluation.
 */
package com.lanlador.beautiHouse.service.order.evaluation;

import com.lanlador.beautiHouse.base.annotation.NoMapping;
import com.lanlador.beautiHouse.base.model.IBaseModel;

public class ProblemEvaluation  implements IBaseModel {
	@NoMapping
	private static final long serialVersionUID = 4887132987749489756L;
	private Integer id;
	/**
	 * Owning evaluation; OrderEvaluationService.save sets it on each child it builds.
	 */
	private OrderEvaluation orderEvaluation;
	/**
	 * In OrderEvaluationService.save, only the id of this Problem is filled in.
	 */
	private Problem problem;
	private Float score;
	
	@Override
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public OrderEvaluation getOrderEvaluation() {
		return orderEvaluation;
	}
	public void setOrderEvaluation(OrderEvaluation orderEvaluation) {
		this.orderEvaluation = orderEvaluation;
	}
	public Problem getProblem() {
		return problem;
	}
	public void setProblem(Problem problem) {
		this.problem = problem;
	}
	public Float getScore() {
		return score;
	}
	public void setScore(Float score) {
		this.score = score;
	}
	
	
	
	
	
}
