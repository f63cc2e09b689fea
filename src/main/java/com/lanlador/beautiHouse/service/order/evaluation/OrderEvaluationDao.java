/*
 * Spring repository that inherits all OrderEvaluation persistence from BaseDao and is injected
 * into OrderEvaluationService.
 */
package com.lanlador.beautiHouse.service.order.evaluation;

import com.lanlador.beautiHouse.base.dao.impl.BaseDao;

import org.springframework.stereotype.Repository;

@Repository
public class OrderEvaluationDao extends BaseDao<OrderEvaluation> implements IOrderEvaluationDao {

		
}
