/*
 * Spring service for ProblemEvaluation that hands BaseService its DAO and forwards list lookups to
 * that DAO unchanged.
 */
package com.lanlador.beautiHouse.service.order.evaluation;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.base.service.impl.BaseService;

import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ProblemEvaluationService extends BaseService<ProblemEvaluation> implements IProblemEvaluationService {

	@Autowired
	private IProblemEvaluationDao problemEvaluationDao;
	private Logger					log	= Logger.getLogger(ProblemEvaluation.class);
	@Override
	public IBaseDao<ProblemEvaluation> getDao() {
		return problemEvaluationDao;
	}
	@Override
	public List<ProblemEvaluation> getAllorderById(ProblemEvaluation problemEvaluation) {
		// The example object is passed straight through, and the DAO does all of the filtering.
		return problemEvaluationDao.getAllorderById(problemEvaluation);
	}


}
