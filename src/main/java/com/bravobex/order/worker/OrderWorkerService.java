package com.bravobex.order.worker;

import com.lanlador.beautiHouse.service.order.evaluation.bean.value.EvaluationStatistics;
import com.bravobex.object.Valueable;
import com.bravobex.order.worker.bean.business.OrderWorker;
import com.bravobex.order.worker.rejection.OrderWorkerRejection;
import com.bravobex.order.worker.status.log.OrderWorkerStatusLog;
import com.bravobex.page.ReducedPage;
import com.bravobex.people.servicer.worker.evaluation.bean.persistance.WorkerEvaluation;
import com.bravobex.service.BusinessService;
import com.bravobex.status.ProcessingResult;

/**
 * Order worker operations: accepting, rejecting and status reports. It also gives evaluation pages
 * and counts, either all-time or for this month.
 */
public interface OrderWorkerService extends BusinessService<OrderWorker>
{
	/**
	 * Accepts an order from the given status log entry and returns the outcome as a
	 * ProcessingResult.
	 */
	public ProcessingResult acceptOrder( OrderWorkerStatusLog orderWorkerStatusLog );
	
	/**
	 * 获取指定工人的评价页面
	 * 
	 * @param worker_id 工人标识
	 * @param nextPageIndex 下一页页码
	 * @return 评价页面
	 */
	public ReducedPage<WorkerEvaluation> getWorkerEvaluationPage( String worker_id , Integer nextPageIndex );
	
	/**
	 * 获取这个月的评价页面
	 * 
	 * @param worker_id 工人标识
	 * @param nextPageIndex 下一页页码
	 * @return 本月评价页面
	 */
	public ReducedPage<WorkerEvaluation> getWorkerEvaluationPageThisMonth( String worker_id , Integer nextPageIndex );
	
	/**
	 * 获取指定工人的评价数目汇总
	 * 
	 * @param worker_id 工人标识
	 * @return 评价数目汇总
	 */
	public EvaluationStatistics getWorkerEvaluationStatistics( String worker_id );
	
	/**
	 * 获取这个月的评价数目汇总
	 * 
	 * @param worker_id 工人标识
	 * @return 本月评价数目汇总
	 */
	public EvaluationStatistics getWorkerThisMonthEvaluationStatistics( String worker_id );

	/**
	 * 工人拒绝接单
	 */
	public ProcessingResult rejectOrder( OrderWorkerRejection orderWorkerRejection );
	
	/**
	 * 上报状态
	 */
	public ProcessingResult reportStatus( Valueable valueable );
}
