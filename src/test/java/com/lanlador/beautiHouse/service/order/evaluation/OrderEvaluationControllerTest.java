/*
 * Checks the app's order evaluation. A paid order is saved directly, evaluated once over GET, and
 * a second identical evaluation is refused. The per-problem scores and the remark are read back,
 * and the order must move to status 35. A coordinate report call is also sent and must answer
 * plain success.
 */
package com.lanlador.beautiHouse.service.order.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import org.junit.Test;
import org.springframework.test.web.servlet.RequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.lanlador.beautiHouse.WebTestSupport;
import com.lanlador.beautiHouse.order.model.OrderInfo;
import com.lanlador.beautiHouse.order.service.impl.OrderInfoService;

/**
 * App 的订单评价（Service/Order/Evaluation/add.do）与阿姨坐标上报
 */
public class OrderEvaluationControllerTest extends WebTestSupport {

	@Test
	public void evaluateOnceAndReadScores() throws Exception {
		// The order is saved directly with status 34 and no member; the evaluation is what moves
		// it on to 35.
		mvcContext.getBean(OrderInfoService.class).save(new OrderInfo("80000000001", null, null, null,
				"2026-12-16 10:00:00", null, 34, "2026-12-18 09:00:00"));

		// 备注经过两次 URL 编码（"很好"）
		RequestBuilder add = get("/Service/Order/Evaluation/add.do").param("auntId", "a1").param("orderId", "80000000001")
				.param("totalEvaluationScore", "4.5").param("evaluationIds", "1,2").param("evaluationScores", "5,4")
				.param("remarks", "%E5%BE%88%E5%A5%BD");
		// The same builder is sent twice, so both requests are identical. evaluationIds and
		// evaluationScores pair by position: problem 1 with score 5 and problem 2 with score 4.
		assertEquals("true", read(add).get("result").asText());
		JsonNode again = read(add);
		// The repeat answers the string "false" with a message containing "appraised", so each
		// order takes one evaluation.
		assertEquals("false", again.get("result").asText());
		assertTrue(again.get("message").asText().contains("appraised"));

		// No session is passed. The filter reaches the order through the nested
		// orderEvaluation.orderInfo.id.
		JsonNode scores = read(postJson("/Service/Order/Evaluation/getEvaluation.do",
				"{\"orderEvaluation\":{\"orderInfo\":{\"id\":\"80000000001\"}}}"));
		// One row per entry in evaluationIds, so two rows; each row carries the shared evaluation,
		// with the remark read back as 很好.
		assertEquals(scores.toString(), 2, scores.size());
		assertEquals(1, scores.get(0).at("/problem/id").asInt());
		assertEquals("很好", scores.get(0).at("/orderEvaluation/remarks").asText());
		// getDetail is an admin endpoint, so a fresh login session is used; status 35 shows the
		// evaluation advanced the order.
		assertEquals(35, read(get("/order/getDetail.do").session(login()).param("orderId", "80000000001")).get("orderStatueId").asInt());

		// Only weChartId and corpID are sent, and the reply is the plain text success.
		mvc.perform(get("/Service/Coordinate/report.do").param("weChartId", "w1").param("corpID", "c1"))
				.andExpect(content().string("success"));
	}
}
