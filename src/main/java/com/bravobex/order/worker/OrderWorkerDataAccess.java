package com.bravobex.order.worker;

import com.lanlador.beautiHouse.service.order.evaluation.bean.value.EvaluationStatistics;
import com.bravobex.dao.DataAccess;
import com.bravobex.order.worker.bean.business.OrderWorker;
import com.bravobex.page.ReducedPage;
import com.bravobex.people.servicer.worker.evaluation.bean.persistance.WorkerEvaluation;

/**
 * OrderWorker repository plus evaluation queries. The time-bounded variants take Unix seconds as a
 * half-open range, and they need both bounds or neither.
 */
public interface OrderWorkerDataAccess extends DataAccess<OrderWorker>
{
	/**
	 * 获取指定工人的评价页面
	 * 
	 * @param worker_id 工人标识
	 * @param nextPageIndex 下一页页码
	 * @return 评价页面
	 */
	public ReducedPage<WorkerEvaluation> getWorkerEvaluationPage( String worker_id , Integer nextPageIndex );
	
	/**
	 * 获取指定工人的评价页面
	 * 
	 * @param worker_id 工人标识
	 * @param nextPageIndex 下一页页码
	 * @return 评价页面
	 */
	public ReducedPage<WorkerEvaluation> getWorkerEvaluationPage( String worker_id , Integer nextPageIndex , Long thisMonthStartTimestamp , Long thisMonthEndTimestamp );
	
	/**
	 * 获取指定工人的评价数目汇总
	 * 
	 * @param worker_id 工人标识
	 * @return 评价数目汇总
	 */
	public EvaluationStatistics getWorkerEvaluationStatistics( String worker_id );
	
	/**
	 * 获取本月评价数目汇总
	 * 
	 * @param worker_id 工人标识
	 * @return 本月评价数目汇总
	 */
	public EvaluationStatistics getWorkerThisMonthEvaluationStatistics( String worker_id , Long thisMonthStartSeconds , Long thisMonthEndSeconds );
}
