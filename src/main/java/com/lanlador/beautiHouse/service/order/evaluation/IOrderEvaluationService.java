/*
 * Service contract for OrderEvaluation that adds one save operation; it takes every input as a raw
 * string and returns a response map.
 */
package com.lanlador.beautiHouse.service.order.evaluation;

import com.lanlador.beautiHouse.base.service.IBaseService;

import java.util.Map;

public interface IOrderEvaluationService extends IBaseService<OrderEvaluation> {

	Map<String, Object> save(String auntId, String orderId, String totalEvaluationScore, String evaluationIds,
			String evaluationScores, String remarks);

}
