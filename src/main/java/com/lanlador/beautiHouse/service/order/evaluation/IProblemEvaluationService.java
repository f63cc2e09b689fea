/*
 * Service contract for ProblemEvaluation that adds a list lookup driven by an example
 * ProblemEvaluation.
 */
package com.lanlador.beautiHouse.service.order.evaluation;

import com.lanlador.beautiHouse.base.service.IBaseService;

import java.util.List;

public interface IProblemEvaluationService extends IBaseService<ProblemEvaluation> {
	List<ProblemEvaluation> getAllorderById(ProblemEvaluation problemEvaluation);

	
}
