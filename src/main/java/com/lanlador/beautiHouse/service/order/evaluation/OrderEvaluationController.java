/*
 * Exposes two HTTP endpoints under Service/Order/Evaluation. One records an order evaluation from
 * plain request parameters through IOrderEvaluationService.save. The other returns the
 * ProblemEvaluation rows matching a JSON body through IProblemEvaluationService.
 */
package com.lanlador.beautiHouse.service.order.evaluation;

import com.lanlador.beautiHouse.objectManager.service.IAuntManagerService;
import com.lanlador.beautiHouse.order.service.IOrderInfoService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("Service/Order/Evaluation")
public class OrderEvaluationController {

	@Autowired
	private IAuntManagerService auntManagerService;
	
	@Autowired
	private IOrderEvaluationService orderEvaluationService;
	
	@Autowired
	private IOrderInfoService		orderInfoService;

	@Autowired
	private IProblemEvaluationService problemEvaluationService;
	
	/**
	 * 阿姨评价服务
	 * 
	 * @return
	 */
	@RequestMapping("/add")
	@ResponseBody
	public Map<String, Object> add( String auntId ,
			String orderId , String totalEvaluationScore ,
			String evaluationIds ,
			String evaluationScores,
			String remarks){
		// The parameters bind from request parameters by name, not from a JSON body. All
		// validation and persistence, and the result, message and orderId map, come from the
		// service.
		Map<String, Object> responseMap = orderEvaluationService.save(auntId, orderId, totalEvaluationScore, evaluationIds, evaluationScores, remarks);
		return responseMap;
	}
	
	@RequestMapping("/getEvaluation")
	@ResponseBody
	public List<ProblemEvaluation> getEvaluation(@RequestBody ProblemEvaluation problemEvaluation){
		// The JSON body is passed unchanged as the lookup template.
		List<ProblemEvaluation> problemEvaluations=problemEvaluationService.getAllorderById(problemEvaluation);
		return problemEvaluations;
	}
}
