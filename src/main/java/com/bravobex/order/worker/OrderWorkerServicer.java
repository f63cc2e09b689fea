/*
 * Spring transactional service that records what a worker (aunt) does with an assigned order, and
 * serves that worker's evaluations. The accept, reject and status-report paths each check the ids
 * first. They then update the current status on the matching order-to-aunt mapping row through
 * OrderAuntService and persist a log or rejection record; a rejection also texts the order's
 * customer carer. Evaluation queries delegate to OrderWorkerDataAccess, and the month-bounded ones
 * first compute second-precision timestamps for the current calendar month. Each mutating method
 * reports Parameter_Error or Save_Success in a ProcessingResult.
 */
package com.bravobex.order.worker;

import com.lanlador.beautiHouse.objectManager.model.AuntInfo;
import com.lanlador.beautiHouse.objectManager.service.impl.AuntManagerService;
import com.lanlador.beautiHouse.order.model.OrderInfo;
import com.lanlador.beautiHouse.service.order.evaluation.bean.value.EvaluationStatistics;
import com.lanlador.beautiHouse.system.model.UserInfo;
import com.lanlador.beautiHouse.template.message.IMessageTemplateService;
import com.lanlador.communicate.shortmessage.ShortMessageTempleteType;
import com.lanlador.mrchabo.order.aunt.OrderAunt;
import com.lanlador.mrchabo.order.aunt.OrderAuntService;
import com.bravobex.dao.DataAccess;
import com.bravobex.object.Valueable;
import com.bravobex.order.worker.bean.business.OrderWorker;
import com.bravobex.order.worker.rejection.OrderWorkerRejection;
import com.bravobex.order.worker.rejection.OrderWorkerRejectionService;
import com.bravobex.order.worker.rejection.reason.OrderRejectionReason;
import com.bravobex.order.worker.status.OrderWorkerStatus;
import com.bravobex.order.worker.status.OrderWorkerStatusConstants;
import com.bravobex.order.worker.status.log.OrderWorkerStatusLog;
import com.bravobex.order.worker.status.log.OrderWorkerStatusLogService;
import com.bravobex.page.ReducedPage;
import com.bravobex.people.servicer.worker.evaluation.bean.persistance.WorkerEvaluation;
import com.bravobex.service.BusinessServicer;
import com.bravobex.shortmessage.service.ShortMessageService;
import com.bravobex.status.ProcessingResult;
import com.bravobex.system.code.SystemCode;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class OrderWorkerServicer extends BusinessServicer<OrderWorker> implements
		OrderWorkerService {
	private static final long serialVersionUID = 1L;
	private static Logger LOG = Logger.getLogger(OrderWorkerServicer.class);

	public OrderWorkerServicer() {
		super();
	}

	@Autowired
	private OrderWorkerDataAccess orderWorkerDataAccess;

	/**
	 * Supplies the injected OrderWorkerDataAccess to the base class; the evaluation queries below
	 * also call it directly.
	 */
	@Override
	public DataAccess<OrderWorker> getDataAccesser() {
		return orderWorkerDataAccess;
	}

	@Autowired
	private OrderWorkerStatusLogService orderWorkerStatusLogServicer;

	@Autowired
	private AuntManagerService auntServicer;

	@Autowired
	private OrderWorkerRejectionService orderWorkerRejectionServicer;

	@Autowired
	private OrderAuntService orderAuntServicer;

	@Resource
	private ShortMessageService shortMessageService;

	@Autowired
	private IMessageTemplateService messageTemplateService;

	/**
	 * Requires an order and a worker that both carry a non-empty id, otherwise returns
	 * Parameter_Error without touching storage.
	 */
	@Override
	public ProcessingResult acceptOrder(OrderWorkerStatusLog orderWorkerStatusLog) {
		ProcessingResult processingResult = new ProcessingResult();
		if (orderWorkerStatusLog == null) {
			processingResult.setStatus(SystemCode.Parameter_Error);
		}
		else {
			OrderInfo order = orderWorkerStatusLog.getOrder();
			String orderId = order == null ? null : order.getId();
			if (order == null || StringUtils.isEmpty(orderId)) {
				processingResult.setStatus(SystemCode.Parameter_Error);
			}
			else {
				AuntInfo worker = orderWorkerStatusLog.getWorker();
				String workerId = worker == null ? null : worker.getId();
				if (worker == null || StringUtils.isEmpty(workerId)) {
					processingResult.setStatus(SystemCode.Parameter_Error);
				}

				else {
					// update orderAunt table
					OrderAunt orderAunt = new OrderAunt();
					orderAunt.setOrderId(orderId);
					orderAunt.setAuntId(workerId);
					// getOne looks up the mapping by the order and aunt ids set on this probe.
					// When no row matches, the status update is skipped, but the log is still
					// saved and success is returned.
					OrderAunt storedOrderAunt = orderAuntServicer.getOne(orderAunt);
					if (storedOrderAunt != null) {
						storedOrderAunt.setCurrentWorkerStatusId(OrderWorkerStatusConstants.ACCEPTED.getId());
						orderAuntServicer.update(storedOrderAunt);
					}

					// ACCEPTED replaces whatever status the caller put on the log, so the log and
					// the mapping row record the same status.
					orderWorkerStatusLog.setOrderWorkerStatus(new OrderWorkerStatus(
							OrderWorkerStatusConstants.ACCEPTED.getId()));
					orderWorkerStatusLogServicer.save(orderWorkerStatusLog);
					processingResult.setStatus(SystemCode.Save_Success);
				}
			}
		}
		return processingResult;
	}

	/**
	 * Requires an order id, an aunt id and a rejection reason id. The rejection is saved first,
	 * then the mapping row is marked REJECTED, and last the customer is notified.
	 */
	@Override
	public ProcessingResult rejectOrder(OrderWorkerRejection orderWorkerRejection) {
		ProcessingResult processingResult = new ProcessingResult();
		if (orderWorkerRejection == null) {
			processingResult.setStatus(SystemCode.Parameter_Error);
		}
		else {
			OrderInfo order = orderWorkerRejection.getOrder();
			String orderId = order == null ? null : order.getId();
			AuntInfo aunt = orderWorkerRejection.getAunt();
			String auntId = aunt == null ? null : aunt.getId();
			OrderRejectionReason orderRejectionReason = orderWorkerRejection.getOrderRejectionReason();
			Integer orderRejectionReasonId = orderRejectionReason == null ? null : orderRejectionReason.getId();
			if (StringUtils.isEmpty(orderId) || StringUtils.isEmpty(auntId)
					|| orderRejectionReasonId == null) {
				processingResult.setStatus(SystemCode.Parameter_Error);
			}
			else {
				orderWorkerRejectionServicer.save(orderWorkerRejection);
				// update orderAunt table
				OrderAunt orderAunt = new OrderAunt();
				orderAunt.setOrderId(orderId);
				orderAunt.setAuntId(auntId);
				OrderAunt storedOrderAunt = orderAuntServicer.getOne(orderAunt);
				if (storedOrderAunt != null) {
					storedOrderAunt.setCurrentWorkerStatusId(OrderWorkerStatusConstants.REJECTED.getId());
					orderAuntServicer.update(storedOrderAunt);
				}

				// 发送拒单通知短信给客户下单人
				aunt = auntServicer.get(auntId);
				Map<String, String> dataMap = new HashMap<String, String>();
				dataMap.put("auntNamePhones",
						aunt == null ? "未知" : aunt.getAuntName() + "(" + aunt.getPhoneNumber() + ")");
				// The service time comes from the order attached to the stored mapping row, not
				// from the request's order. A missing aunt or order becomes a fixed placeholder
				// text in the message.
				order = storedOrderAunt == null ? null : storedOrderAunt.getOrder();
				dataMap.put("serviceTime", order == null ? "未知" : order.getServiceDate());
				// Any failure while building or sending the text is logged and swallowed, so the
				// rejection and the status update still count as saved.
				try {
					// 发送短信
					String message = messageTemplateService.getMessage(ShortMessageTempleteType.RejectOrderNotifyTemplete,
							dataMap);
					UserInfo customerCarer = order.getUserId();
					// No text is sent when the order has no user attached.
					if (customerCarer != null) {
						String customerCarerPhoneNumber = customerCarer.getPhone();
						shortMessageService.send(customerCarerPhoneNumber, message);
					}
				}
				catch (Exception e) {
					e.printStackTrace();
					LOG.warn("出现异常，拒单通知短信将不会发送。详细信息：", e);
				}
				processingResult.setStatus(SystemCode.Save_Success);
			}
		}
		return processingResult;
	}

	/**
	 * persist must be a non-null OrderWorkerStatusLog, because it is cast and read before any
	 * check. Only null ids are rejected here, so empty strings pass. The caller's status id is
	 * copied to the mapping row unchanged.
	 */
	@Override
	public ProcessingResult reportStatus(Valueable persist) {
		ProcessingResult processingResult = new ProcessingResult();
		OrderWorkerStatusLog orderWorkerStatusLog = (OrderWorkerStatusLog) persist;
		OrderInfo order = orderWorkerStatusLog.getOrder();
		String orderId = order == null ? null : order.getId();
		AuntInfo worker = orderWorkerStatusLog.getWorker();
		String workerId = worker == null ? null : worker.getId();
		OrderWorkerStatus orderWorkerStatus = orderWorkerStatusLog.getOrderWorkerStatus();
		Integer orderWorkerStatusId = orderWorkerStatus == null ? null : orderWorkerStatus.getId();
		if (orderId == null || workerId == null || orderWorkerStatusId == null) {
			processingResult.setStatus(SystemCode.Parameter_Error);
		}
		else {
			// update orderAunt table
			OrderAunt orderAunt = new OrderAunt();
			orderAunt.setOrderId(orderId);
			orderAunt.setAuntId(workerId);
			OrderAunt storedOrderAunt = orderAuntServicer.getOne(orderAunt);
			if (storedOrderAunt != null) {
				storedOrderAunt.setCurrentWorkerStatusId(orderWorkerStatusId);
				orderAuntServicer.update(storedOrderAunt);
			}

			// The log is saved even when no mapping row matched.
			orderWorkerStatusLogServicer.save(orderWorkerStatusLog);
			processingResult.setStatus(SystemCode.Save_Success);
		}
		return processingResult;
	}

	@Override
	public ReducedPage<WorkerEvaluation> getWorkerEvaluationPage(String workerId, Integer nextPageIndex) {
		// A null or empty worker id yields null instead of a page; the page index is passed on
		// unchecked.
		return StringUtils.isEmpty(workerId) ? null : orderWorkerDataAccess.getWorkerEvaluationPage(workerId,
				nextPageIndex);
	}

	@Override
	public ReducedPage<WorkerEvaluation> getWorkerEvaluationPageThisMonth(String workerId, Integer nextPageIndex) {
		ReducedPage<WorkerEvaluation> page = null;
		if (StringUtils.isEmpty(workerId)) {
			page = null;
		}
		else {
			// 计算本月1号0点的秒时间戳，下个月1号0点的秒时间戳
			Calendar calendar = Calendar.getInstance();
			// Formatting the current time as year and month and parsing it back drops the day and
			// time, giving midnight on the first of this month in the default time zone. Doing the
			// same after adding one month gives the first of next month.
			SimpleDateFormat yearMonthDateFormat = new SimpleDateFormat("yyyyMM");
			String thisMonthYearMonth = yearMonthDateFormat.format(calendar.getTime());
			calendar.add(Calendar.MONTH, 1);
			String newMonthYearMonth = yearMonthDateFormat.format(calendar.getTime());
			Long thisMonthStartSeconds = null;
			Long thisMonthEndSeconds = null;
			try {
				// Milliseconds divided by 1000 give seconds. A parse failure leaves a bound null,
				// and the query still runs with it.
				thisMonthStartSeconds = yearMonthDateFormat.parse(thisMonthYearMonth).getTime() / 1000;
				thisMonthEndSeconds = yearMonthDateFormat.parse(newMonthYearMonth).getTime() / 1000;
			}
			catch (ParseException e) {
				e.printStackTrace();
			}

			page = orderWorkerDataAccess.getWorkerEvaluationPage(workerId, nextPageIndex, thisMonthStartSeconds,
					thisMonthEndSeconds);
		}
		return page;
	}

	@Override
	public EvaluationStatistics getWorkerThisMonthEvaluationStatistics(String workerId) {
		// 计算本月1号0点的秒时间戳，下个月1号0点的秒时间戳
		Calendar calendar = Calendar.getInstance();
		// Same month bounds as the paged query, but here the worker id is passed on without an
		// emptiness check.
		SimpleDateFormat yearMonthDateFormat = new SimpleDateFormat("yyyyMM");
		String thisMonthYearMonth = yearMonthDateFormat.format(calendar.getTime());
		calendar.add(Calendar.MONTH, 1);
		String newMonthYearMonth = yearMonthDateFormat.format(calendar.getTime());
		Long thisMonthStartSeconds = null;
		Long thisMonthEndSeconds = null;
		try {
			thisMonthStartSeconds = yearMonthDateFormat.parse(thisMonthYearMonth).getTime() / 1000;
			thisMonthEndSeconds = yearMonthDateFormat.parse(newMonthYearMonth).getTime() / 1000;
		}
		catch (ParseException e) {
			e.printStackTrace();
		}
		return orderWorkerDataAccess.getWorkerThisMonthEvaluationStatistics(workerId, thisMonthStartSeconds,
				thisMonthEndSeconds);
	}

	/**
	 * All-time statistics, with no date bounds.
	 */
	@Override
	public EvaluationStatistics getWorkerEvaluationStatistics(String workerId) {
		return orderWorkerDataAccess.getWorkerEvaluationStatistics(workerId);
	}

}
