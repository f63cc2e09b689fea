/*
 * Data-access contract for ProblemEvaluation, using only the generic IBaseDao operations.
 */
package com.lanlador.beautiHouse.service.order.evaluation;

import com.lanlador.beautiHouse.base.dao.IBaseDao;

public interface IProblemEvaluationDao extends IBaseDao<ProblemEvaluation> {
	
	
	
	
}
