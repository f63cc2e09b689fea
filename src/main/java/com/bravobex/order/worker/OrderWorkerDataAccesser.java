/*
 * Reads a worker's evaluations by joining OrderWorker, OrderInfo and WorkerEvaluation on the order
 * id, keeping only orders whose status code equals OrderStatus.EVALUATED. One method returns a
 * page of evaluations with rescaled scores. Another counts all and good evaluations and formats a
 * good percentage. Each accepts an optional time window, and the shorter overloads pass null
 * bounds to drop it. Both build the same HQL from string pieces, so a change to the joins or
 * filters must be made in both.
 */
package com.bravobex.order.worker;

import com.lanlador.beautiHouse.service.order.evaluation.bean.value.EvaluationStatistics;
import com.lanlador.mrchabo.order.remarks.item.OrderStatus;
import com.lanlador.mrchabo.page.datagrid.Datagrid;
import com.bravobex.dao.DataAccesser;
import com.bravobex.order.worker.bean.business.OrderWorker;
import com.bravobex.page.ReducedPage;
import com.bravobex.people.servicer.worker.evaluation.bean.persistance.WorkerEvaluation;

import java.text.DecimalFormat;
import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.stereotype.Repository;

@Repository
@SuppressWarnings("unchecked")
public class OrderWorkerDataAccesser extends DataAccesser<OrderWorker> implements OrderWorkerDataAccess
{
	public OrderWorkerDataAccesser( ){ }
	
	/**
	 * 获取指定工人的评价页面
	 * 
	 * @param worker_id 工人标识
	 * @param nextPageIndex 下一页页码
	 * @return 评价页面
	 */
	public ReducedPage<WorkerEvaluation> getWorkerEvaluationPage( final String worker_id , final Integer nextPageIndex )
	{
		// Null bounds switch off the date filter, so evaluations from any time are included.
		return this.getWorkerEvaluationPage( worker_id , nextPageIndex , null , null );
	}
	
	/**
	 * 获取指定工人的评价页面
	 * 
	 * @param worker_id 工人标识
	 * @param nextPageIndex 下一页页码
	 * @return 评价页面
	 */
	public ReducedPage<WorkerEvaluation> getWorkerEvaluationPage( final String worker_id , final Integer nextPageIndex , final Long thisMonthStartTimestamp , final Long thisMonthEndTimestamp )
	{
		ReducedPage<WorkerEvaluation> reducedPage = new ReducedPage<WorkerEvaluation>( );
		
		String selectCountHQLStr = "select  count(*) ";
		String selectOrderEvalucationHQLStr = "select worker_evaluation ";
		String fromHQLStr = "from OrderWorker as order_worker, OrderInfo as order_info, WorkerEvaluation as worker_evaluation ";
		// The status code is inlined as a quoted literal, while the worker id is bound as the
		// :workerId parameter.
		String whereHQLStr = new StringBuilder( ).append("where order_worker.orderId=order_info.id and order_worker.orderId=worker_evaluation.orderId and order_worker.workerId=:workerId and " ).append("order_info.orderStatueId='").append( OrderStatus.EVALUATED.getCode() ).append("' " ).toString( );
		// Both bounds must be non-null; if only one is given, no date filter applies.
		if ( thisMonthStartTimestamp != null && thisMonthEndTimestamp != null )
		{
			// The bounds are appended as numbers inside the database's from_unixtime. The window
			// includes the start and excludes the end.
			whereHQLStr = new StringBuilder( ).append( whereHQLStr ).append("and worker_evaluation.createDatetime >= from_unixtime(").append( thisMonthStartTimestamp ).append(") and worker_evaluation.createDatetime < from_unixtime(").append( thisMonthEndTimestamp ).append(") ").toString( );
		}
		String orderByHqlStr = "order by create_datetime desc ";
		
		Query queryCountQuery = this.getSession( ).createQuery( new StringBuilder( ).append(selectCountHQLStr).append(fromHQLStr).append(whereHQLStr).toString( ) );
		queryCountQuery.setParameter( "workerId" , worker_id );
		long count = ( Long )queryCountQuery.uniqueResult( );
		// Pages are zero-based. Index 2 with a page size of 10 skips the first 20 rows, and a null
		// nextPageIndex fails here when unboxed.
		int firstResult = nextPageIndex * Datagrid.Default_Size;
		// -1 marks the last page. With a page size of 10 and 25 matches, index 1 gives 20 < 25, so
		// the next index is 2. Index 2 gives 30 >= 25, so it is -1.
		reducedPage.setNextPageIndex( ( nextPageIndex + 1 ) * Datagrid.Default_Size >= count ? -1 : Integer.valueOf( nextPageIndex + 1 ) );
		
		Query queryListQuery = this.getSession( ).createQuery( new StringBuilder( ).append(selectOrderEvalucationHQLStr).append(fromHQLStr).append(whereHQLStr).append(orderByHqlStr).toString( ) );
		queryListQuery.setParameter( "workerId" , worker_id );
		queryListQuery.setFirstResult( firstResult );
		queryListQuery.setMaxResults( Datagrid.Default_Size );
		List<WorkerEvaluation> workerEvaluations = queryListQuery.list( );
		// The list is set before the loop, so the score rewrites below appear in the returned
		// page.
		reducedPage.setItems( workerEvaluations );
		for ( int i = 0 ; i < workerEvaluations.size( ) ; i ++ )
		{
			WorkerEvaluation workerEvaluation = workerEvaluations.get( i );
			// Scores are mapped onto a 0 to 1 scale: 1.0 becomes 0.2, 2.0 becomes 0.5, and any
			// other non-null score becomes 1.0, so 1.5 also turns into 1.0. null stays null.
			Float score = workerEvaluation.getScore( );
			if ( score != null )
			{
				if ( score == 1.0f )
				{
					workerEvaluation.setScore(0.2f);
				}
				else if ( score == 2.0f )
				{
					workerEvaluation.setScore(0.5f);
				}
				else
				{
					workerEvaluation.setScore(1.0f);
				}
			}
		}
		
		return reducedPage;
	}

	/**
	 * 获取指定工人的评价数目汇总
	 * 
	 * @param worker_id 工人标识
	 * @return 评价数目汇总
	 */
	public EvaluationStatistics getWorkerEvaluationStatistics( String worker_id )
	{
		// Null bounds count every evaluated order for the worker regardless of date.
		return this.getWorkerThisMonthEvaluationStatistics( worker_id , null , null );
	}
	
	/**
	 * 获取本月评价数目汇总
	 * 
	 * @param worker_id 工人标识
	 * @return 本月评价数目汇总
	 */
	public EvaluationStatistics getWorkerThisMonthEvaluationStatistics( String worker_id , Long thisMonthStartSeconds , Long thisMonthEndSeconds )
	{
		EvaluationStatistics evaluationStatistics = new EvaluationStatistics( );
		
		String selectHQLStr = "select  count(*) ";
		String fromHQLStr = "from OrderWorker as order_worker, OrderInfo as order_info, WorkerEvaluation as worker_evaluation ";
		String whereHQLStr = "where order_worker.orderId=order_info.id and order_worker.orderId=worker_evaluation.orderId and order_worker.workerId=:workerId and order_info.orderStatueId='" + OrderStatus.EVALUATED.getCode( ) + "' ";
		// As in the page query, the window applies only when both bounds are given.
		if ( thisMonthStartSeconds != null && thisMonthEndSeconds != null )
		{
			whereHQLStr = new StringBuilder( ).append( whereHQLStr ).append( "and worker_evaluation.createDatetime >= from_unixtime(" ).append( thisMonthStartSeconds ).append( ") and worker_evaluation.createDatetime < from_unixtime(" ).append( thisMonthEndSeconds ).append( ") " ).toString( );
		}
		
		Session session = this.getSession( );
		Query totalEvaluationCountQuery = session.createQuery( selectHQLStr + fromHQLStr + whereHQLStr );
		totalEvaluationCountQuery.setParameter( "workerId" , worker_id );
		long totalEvaluationCount = ( Long )totalEvaluationCountQuery.uniqueResult( );
		evaluationStatistics.setTotalCount( totalEvaluationCount );
		
		// Appending to the same where clause keeps the joins, status and window, so the good count
		// is a subset of the total. Only a stored score of 1 counts as good.
		whereHQLStr = whereHQLStr + "and worker_evaluation.score=1 ";
		Query goodEvaluationCountQuery = this.getSession( ).createQuery( selectHQLStr + fromHQLStr + whereHQLStr );
		goodEvaluationCountQuery.setParameter( "workerId" , worker_id );
		long goodEvaluationCount = ( Long )goodEvaluationCountQuery.uniqueResult( );
		evaluationStatistics.setGoodCount( goodEvaluationCount );
		
		// For a worker with no evaluations, the zero guard yields 0 instead of NaN from 0/0.
		double goodPercent = totalEvaluationCount == 0 ? 0 : ( double )goodEvaluationCount / totalEvaluationCount * 100;
		// The format keeps two decimals with DecimalFormat's default half-even rounding. 2 good
		// out of 3 gives 66.666… and shows as "66.67%", and no evaluations shows as "0.00%".
		DecimalFormat decimalFormat = new DecimalFormat( "0.00" );
		evaluationStatistics.setGoodPercent( new StringBuilder( ).append( String.valueOf( decimalFormat.format( goodPercent ) ) ).append( "%" ).toString( ) );
		
		return evaluationStatistics;
	}
}
