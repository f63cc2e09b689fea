/*
 * Validates and stores a customer's evaluation of an order. save checks every input and confirms
 * that the order exists and is not yet appraised. It then writes one OrderEvaluation holding a
 * ProblemEvaluation for each scored problem. After the write it marks the order appraised with
 * status 35 and appends an OrderLog entry. Validation failures are reported as text in the
 * returned map rather than thrown.
 */
package com.lanlador.beautiHouse.service.order.evaluation;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.base.service.impl.BaseService;
import com.lanlador.beautiHouse.objectManager.service.IAuntManagerService;
import com.lanlador.beautiHouse.order.model.OrderInfo;
import com.lanlador.beautiHouse.order.model.OrderLog;
import com.lanlador.beautiHouse.order.service.IOrderInfoService;
import com.lanlador.beautiHouse.order.service.IOrderLogService;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrderEvaluationService extends BaseService<OrderEvaluation> implements IOrderEvaluationService {

	@Autowired
	private IAuntManagerService auntManagerService;
	@Autowired
	private OrderEvaluationDao orderEvaluationDao;
	@Autowired
	private IOrderInfoService		orderInfoService;
	@Autowired
	private IOrderLogService	orderLogService;
	
	@Override
	public IBaseDao<OrderEvaluation> getDao() {
		return orderEvaluationDao;
	}

	@Override
	public Map<String, Object> save(String auntId, String orderId,
			String totalEvaluationScore, String evaluationIds,
			String evaluationScores, String remarks) {
		// Every check below runs even after one fails, so message collects all problems in order.
		// For example, a missing auntId and a missing orderId yield both texts joined with no
		// separator.
		Boolean result = true;
		StringBuffer resultMessage = new StringBuffer();
		if (remarks != null) {
			try {
				// Remarks arrive percent-encoded; if the charset is rejected, the stack trace is
				// printed and the raw value is kept.
				remarks = URLDecoder.decode(remarks,"utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		
		
		// auntId is only checked for presence; it is not stored on the evaluation.
		if(StringUtils.isEmpty(auntId)) {
			result = false;
			resultMessage.append("auntId is null or \"\".");
		}
		if(StringUtils.isEmpty(totalEvaluationScore)) {
			result = false;
			resultMessage.append("totalEvaluationScore is null or \"\".");
		}
		
		if(StringUtils.isEmpty(evaluationIds)) {
			result = false;
			resultMessage.append("evaluationIds is null or \"\".");
		}
		if(StringUtils.isEmpty(evaluationScores)) {
			result = false;
			resultMessage.append("evaluationScores is null or \"\".");
		}
		
		// Compares the counts after splitting on commas, and split drops trailing empty parts, so
		// "1,2," counts as 2. Example: ids "3,5,7" with scores "4.5,5" gives 3 against 2 and
		// fails.
		if(evaluationIds != null && evaluationScores != null && evaluationIds.split(",").length != evaluationScores.split(",").length) {
			result = false;
			resultMessage.append("evaluationIds and evaluationScores length not equal or \"\".");
		}
		
		OrderInfo orderInfo1 = null;
		if(StringUtils.isEmpty(orderId)) {
			result = false;
			resultMessage.append("orderId is null or \"\".");
		}else {
			/**
			 * 判断此单有没有被评论过,如果评论过，则不能再评论
			 */
			OrderInfo entity = new OrderInfo();
			entity.setId(orderId);
			entity.setIsAppraised(true);
			// Asks for an order carrying this id with isAppraised set; a non-null result blocks a
			// second evaluation.
			OrderInfo entity1 = orderInfoService.getOne(entity);
			if(entity1 != null) {
				result = false;
				resultMessage.append("the order is appraised.");
			} else {
				// The order is loaded only when it is not already appraised. orderInfo1 stays null
				// on the failing paths and is used below only while result is still true.
				orderInfo1 = orderInfoService.get(orderId);
				if(orderInfo1 == null) {
					result = false;
					resultMessage.append("the order does not exist.");
				}
			}
		}
		
		// Numeric parsing runs only if every earlier check passed, so the strings split here are
		// non-null. Integer.parseInt rejects surrounding spaces while Float.parseFloat trims them,
		// so ids "1, 2" fail but scores "4, 5" pass.
		if(result) {
			try {
				Float.parseFloat(totalEvaluationScore);
				for (String problemId : evaluationIds.split(",")) {
					Integer.parseInt(problemId);
				}
				for (String score : evaluationScores.split(",")) {
					Float.parseFloat(score);
				}
			} catch (NumberFormatException e) {
				result = false;
				resultMessage.append("totalEvaluationScore, evaluationIds or evaluationScores is not numeric.");
			}
		}
		
		if(result) {
			OrderEvaluation orderEvaluation = new OrderEvaluation();
			orderEvaluation.setOrderInfo(orderInfo1);
			orderEvaluation.setTotalEvaluationScore(Float.parseFloat(totalEvaluationScore));
			orderEvaluation.setRemarks(remarks);
			// ProblemEvaluation does not override equals or hashCode, so entries are distinct by
			// identity and a repeated problem id yields two entries.
			Set<ProblemEvaluation> problemEvaluations = new HashSet<ProblemEvaluation>();
			String[] problemIds = evaluationIds.split(",");
			String[] scores = evaluationScores.split(",");
			// Ids and scores pair by position: ids "3,5" with scores "4.5,5" give problem 3 scored
			// 4.5 and problem 5 scored 5.0.
			for (int i = 0; i < problemIds.length; i++) {
				if(problemIds.length == scores.length) {
					ProblemEvaluation problemEvaluation = new ProblemEvaluation();
					Problem problem  = new Problem();
					problem.setId(Integer.parseInt(problemIds[i]));
					problemEvaluation.setProblem(problem);
					problemEvaluation.setScore(Float.parseFloat(scores[i]));
					// Each child gets a back-reference to the owning evaluation before the set is
					// attached to it.
					problemEvaluation.setOrderEvaluation(orderEvaluation);
					problemEvaluations.add(problemEvaluation);
				}
			}
			orderEvaluation.setProblemEvaluations(problemEvaluations);
			
			// The evaluation is saved before the order is touched, so an exception here leaves the
			// order unmarked.
			this.saveOrUpdate(orderEvaluation);
			
			
			// Status 35 matches the lastStat written to the log entry below; the two values must
			// change together.
			orderInfo1.setOrderStatueId(35);
			/**
			 * 修改订单服务评价状态
			 */
			orderInfo1.setIsAppraised(true);
			orderInfoService.update(orderInfo1);
			OrderLog orderLog = new OrderLog();
			orderLog.setOrder(orderInfo1.getId());
			orderLog.setUserId(orderInfo1.getUserid());
			// The operate time is stored as local-time text in yyyy-MM-dd HH:mm:ss form.
			orderLog.setOperateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime()));
			orderLog.setLastStat(35);
			orderLogService.save(orderLog);
			
		}
		Map<String, Object> responseMap = new HashMap<>();
		// result is sent as the string "true" or "false", not a boolean; orderId is echoed even
		// when it was empty.
		responseMap.put("result", result.toString());
		responseMap.put("message", resultMessage.toString());
		responseMap.put("orderId", orderId);
		return responseMap;
	}

	
	
	
	
	
}
