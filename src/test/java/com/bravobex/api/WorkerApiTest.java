/*
 * Tests the worker app API on fixtures that the inherited helpers make through the back office: an
 * aunt, a customer-service order and the distribution of that order to her. The first test syncs
 * aunts into servicer accounts, then checks login by phone and password and a position report. The
 * second follows one distributed order from unresponsive through acceptance, a status change and a
 * rejection, then reads the back-office status log. The third checks the evaluation statistics and
 * how scores are shown. Each test uses its own phone numbers.
 */
package com.bravobex.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.bravobex.ApiTestSupport;
import com.fasterxml.jackson.databind.JsonNode;
import com.lanlador.beautiHouse.objectManager.model.AuntInfoSychroniztion;
import com.lanlador.beautiHouse.objectManager.model.AuntVO;
import com.lanlador.beautiHouse.objectManager.service.impl.AuntManagerService;

/**
 * 阿姨端 API：登录、上报位置、订单列表、接单、状态变更、拒单，评价统计。
 */
public class WorkerApiTest extends ApiTestSupport {

	@Test
	public void workerLogsInAndReportsPosition() throws Exception {
		String auntId = aunt(login(), "赵阿姨", "13700000801");
		// 服务端启动时把阿姨同步为服务者（初始密码为手机号后五位）
		mvcContext.getBean(AuntInfoSychroniztion.class).onApplicationEvent(null);
		// Password 00801 is the last five digits of 13700000801. The 00800 below differs in the
		// last digit and is refused.
		JsonNode ok = read(get("/api/people/servicer/login.do").param("username", "13700000801").param("password", "00801"));
		assertEquals("People_Servicer_Username_Password_Correct", ok.get("status").asText());
		assertEquals(auntId, ok.get("data").get("id").asText());
		assertEquals("People_Servicer_Username_Or_Password_Error", read(get("/api/people/servicer/login.do")
				.param("username", "13700000801").param("password", "00800")).get("status").asText());
		AuntVO credentials = new AuntVO(); // 阿姨登录（AuntManagerService）得到的是该阿姨的档案
		credentials.setUsername("13700000801");
		credentials.setPassword("00801");
		assertEquals(auntId, mvcContext.getBean(AuntManagerService.class).login(credentials).getData().getId());

		// The report is posted without a session. createTimestamp is the current time in
		// milliseconds.
		assertEquals("Save_Success", read(postJson("/api/people/coordinate/report.do", "{\"peopleId\":\"" + auntId
				+ "\",\"longitude\":114.31,\"latitude\":30.52,\"createTimestamp\":" + System.currentTimeMillis() + "}"))
				.get("status").asText());
	}

	@Test
	public void workerAcceptsMovesOnAndRejectsAnOrder() throws Exception {
		MockHttpSession session = login();
		String auntId = aunt(session, "钱阿姨", "13700000802");
		String orderId = order(session, "13600000802");
		distribute(session, orderId, auntId);
		// This JSON fragment names the order and the worker. Each call wraps it in braces and adds
		// a status or reason where needed.
		String both = "\"order\":{\"id\":\"" + orderId + "\"},\"worker\":{\"id\":\"" + auntId + "\"}";

		// After distribution the order shows as unresponsive for the aunt and appears in her
		// servicer order list. Status 33 filters the paged list down to it, and nextPageIndex -1
		// means no further page.
		assertEquals(orderId, read(get("/api/worker/order/unresponsive.do").param("worker_id", auntId)).get(0).get("id").asText());
		assertEquals(orderId, read(get("/api/people/servicer/orders.do").param("servicer_id", auntId)).get(0).get("id").asText());
		JsonNode page = read(get("/api/worker/order/page.do").param("worker_id", auntId).param("next_page_index", "0")
				.param("order_status_code", "33"));
		assertEquals(orderId, page.get("items").get(0).get("id").asText());
		assertEquals(-1, page.get("nextPageIndex").asInt());

		assertEquals("Save_Success", read(postJson("/api/order/worker/acception.do", "{" + both + "}")).get("status").asText());
		// Accepting the order removes it from the unresponsive list.
		assertEquals(0, read(get("/api/worker/order/unresponsive.do").param("worker_id", auntId)).size());
		assertEquals("Save_Success", read(postJson("/api/order/worker/status.do", "{" + both + ",\"orderWorkerStatus\":{\"id\":3}}"))
				.get("status").asText());
		// A status change without orderWorkerStatus is refused as Parameter_Error.
		assertEquals("Parameter_Error", read(postJson("/api/order/worker/status.do", "{" + both + "}")).get("status").asText());

		JsonNode reasons = read(get("/api/people/servicer/worker/order/rejection/reasons.do"));
		// The first listed reason is used, so the test does not rely on any fixed reason id.
		int reasonId = reasons.get(0).get("id").asInt();
		assertEquals("Save_Success", read(postJson("/api/order/worker/rejection.do", "{" + both
				+ ",\"orderRejectionReason\":{\"id\":" + reasonId + "},\"remarks\":\"临时有事\"}")).get("status").asText());

		// 接单状态日志（客服后台）：未响应、接单、已出发
		StringBuilder statuses = new StringBuilder();
		// The log is filtered by order id because the list holds entries for every order. The
		// expected names follow the calls: 未响应 from distribution, 接单 from acceptance, 已出发 from
		// status 3. The rejection adds no entry.
		for (JsonNode log : read(get("/order/worker/status/log/list.do").session(session)).get("data")) {
			if (orderId.equals(log.path("order").path("id").asText())) {
				statuses.append(log.path("orderWorkerStatus").path("name").asText()).append(' ');
			}
		}
		assertEquals("未响应 接单 已出发 ", statuses.toString());
	}

	@Test
	public void evaluationStatisticsAndPages() throws Exception {
		MockHttpSession session = login();
		String auntId = aunt(session, "孙阿姨", "13700000803");
		JsonNode none = read(get("/api/worker/order/evaluation/statistics.do").param("worker_id", auntId));
		assertEquals(0, none.get("totalCount").asInt());
		// With no evaluations, goodPercent is still formatted with two decimals and a percent
		// sign.
		assertEquals("0.00%", none.get("goodPercent").asText());

		// 顾客评价（好评 1 分）后查看评价页，统计不变
		String orderId = order(session, "13600000803");
		distribute(session, orderId, auntId);
		// The reply is not checked. The reads that follow prove the evaluation was stored.
		mvc.perform(post("/Service/Order/Evaluation/add.do").param("auntId", auntId).param("orderId", orderId)
				.param("totalEvaluationScore", "1").param("evaluationIds", "1").param("evaluationScores", "1").param("remarks", "干净"));
		JsonNode page = read(get("/api/worker/order/evaluation/thismonth/page.do").param("worker_id", auntId));
		assertEquals("干净", page.get("items").get(0).get("remarks").asText());
		JsonNode month = read(get("/api/worker/order/evaluation/statistics/thismonth.do").param("worker_id", auntId));
		assertEquals(1, month.get("goodCount").asInt());
		// One good evaluation out of one gives 100.00%.
		assertEquals("100.00%", month.get("goodPercent").asText());

		String second = order(session, "13600000804"); // 2 分的评价显示为 0.5
		distribute(session, second, auntId);
		mvc.perform(post("/Service/Order/Evaluation/add.do").param("auntId", auntId).param("orderId", second)
				.param("totalEvaluationScore", "2").param("evaluationIds", "1").param("evaluationScores", "2").param("remarks", "一般"));
		String scores = read(get("/api/worker/order/evaluation/page.do").param("worker_id", auntId)).get("items").toString();
		// Both evaluations are listed, one shown as 0.5 and one as 0.2, so the page does not show
		// the raw scores 1 and 2.
		assertTrue(scores, scores.contains("\"scores\":0.5") && scores.contains("\"scores\":0.2"));
	}
}
