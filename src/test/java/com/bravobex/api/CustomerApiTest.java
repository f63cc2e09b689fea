/*
 * Exercises the customer app API against the database. Before each test, seed rows are inserted
 * through JdbcTemplate. Requests then go through MockMvc, and their JSON is parsed with Gson and
 * checked. The seed gives one open province and city, plus one category with one enabled item
 * priced 50 that is linked to that city. Each test inserts its own member with a known token,
 * which the address, order and account calls send as user_id and token. The tests cover start-up
 * data, addresses, ordering and order pages, account and coupons, balance payment, and the WeChat
 * payment notice, whose XML notice builds and signs.
 */
package com.bravobex.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.sql.DataSource;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.RequestBuilder;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanlador.beautiHouse.WebTestSupport;

/**
 * 客户 app 的接口：启动数据、地址、下单与订单页、账户与优惠券、余额支付与微信支付通知。
 */
public class CustomerApiTest extends WebTestSupport {

	@Autowired
	private DataSource dataSource;

	private JdbcTemplate jdbc;

	@Before
	public void seed() {
		// Each test gets a JdbcTemplate over the injected data source, used both to seed rows and
		// to read back rows the API changed.
		jdbc = new JdbcTemplate(dataSource);
		// MySQL INSERT IGNORE makes the seed repeatable. @Before runs before every test on the
		// same database, and a second insert of an existing id is skipped instead of failing on
		// the key.
		jdbc.update("INSERT IGNORE INTO regional_info (id, regionalName, parentRegionalId, whetherOpening) VALUES ('bxp1', '湖北省', NULL, 1)");
		jdbc.update("INSERT IGNORE INTO regional_info (id, regionalName, parentRegionalId, whetherOpening) VALUES ('bxc1', '武汉市', 'bxp1', 1)");
		jdbc.update("INSERT IGNORE INTO service_category (id, parentId, serviceName, itemTypeId, serviceEnable, isLogicDelete) VALUES ('bxcat1', NULL, '家庭保洁', 144, 0, 0)");
		// The content holds a quoted word and a trailing newline, so appStartUpData can check that
		// the detail endpoint's escaping of " and \n is undone.
		jdbc.update("INSERT IGNORE INTO service_category (id, parentId, serviceName, content, itemTypeId, serviceEnable, isLogicDelete, price) "
				+ "VALUES ('bxitem1', 'bxcat1', '日常保洁', '<p>两小时\"保洁\"</p>\n', 142, 1, 0, 50)");
		// The link is inserted only when city bxc1 has none, so repeated seeding keeps a single
		// bxc1 to bxitem1 link.
		if (jdbc.queryForObject("SELECT COUNT(*) FROM city_item_relationship WHERE city_id='bxc1'", Integer.class) == 0) {
			jdbc.update("INSERT INTO city_item_relationship (city_id, item_id) VALUES ('bxc1', 'bxitem1')");
		}
	}

	/**
	 * The member gets a fixed name and phone, the given token and cash, and 5 gold coins. Because
	 * of INSERT IGNORE, a second call with the same id keeps the first row's token and cash.
	 */
	private void member(String id, String token, double cash) {
		jdbc.update("INSERT IGNORE INTO member_info (id, userName, phone, token, cash, glodCoins) VALUES (?, '张三', '13900000000', ?, ?, 5)",
				id, token, cash);
	}

	private String body(RequestBuilder request) throws Exception {
		// No status expectation is set here, so a failing endpoint shows up in the JSON parsing or
		// assertions that follow.
		return mvc.perform(request).andReturn().getResponse().getContentAsString();
	}

	private JsonObject json(RequestBuilder request) throws Exception {
		return JsonParser.parseString(body(request)).getAsJsonObject();
	}

	private JsonArray jsonArray(RequestBuilder request) throws Exception {
		return JsonParser.parseString(body(request)).getAsJsonArray();
	}

	/**
	 * Returns the new address id from data.id. Status is asserted true, so a rejected token or
	 * body fails the test at this point.
	 */
	private String addAddress(String userId, String token) throws Exception {
		JsonObject added = json(post("/address/add.do").param("user_id", userId).param("token", token)
				.contentType(MediaType.APPLICATION_JSON)
				.content("{\"name\":\"家\",\"detail\":\"武汉市洪山区1号\",\"longitude\":114.3,\"latitude\":30.5}"));
		assertTrue(added.get("status").getAsBoolean());
		return added.getAsJsonObject("data").get("id").getAsString();
	}

	@Test
	public void appStartUpData() throws Exception {
		JsonObject config = json(get("/api/app/config.do"));
		// The order-status list must contain code 32, the status the payment test gives orders
		// that are not yet paid.
		assertTrue(config.toString(), config.getAsJsonObject("data").getAsJsonArray("orderStatus").toString().contains("\"code\":32"));

		JsonArray cities = jsonArray(get("/api/citys/open.do").param("longitude", "114.3").param("latitude", "30.5"));
		// Coordinates 114.3, 30.5 must select 武汉市, so bxc1 is marked isCurrent true in the
		// open-city list.
		assertTrue(cities.toString(), cities.toString().contains("{\"id\":\"bxc1\",\"name\":\"武汉市\",\"isCurrent\":true}"));

		assertEquals(3, jsonArray(get("/api/advertisement/list.do")).size());

		JsonObject main = json(get("/api/item/list/main.do").param("city_id", "bxc1"));
		assertEquals("bxitem1", main.getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString());

		JsonObject category = jsonArray(get("/api/item/category/list.do").param("city_id", "bxc1")).get(0).getAsJsonObject();
		assertEquals("bxcat1", category.get("id").getAsString());
		assertEquals("bxitem1", category.getAsJsonArray("mountedItems").get(0).getAsJsonObject().get("id").getAsString());
		// isContainSubitem is true because bxitem1 has parentId bxcat1.
		assertTrue(category.get("isContainSubitem").getAsBoolean());

		JsonObject parameter = json(get("/api/order/item/parameter.do").param("item_id", "bxitem1"));
		// The parameter definition arrives as a plain string in single-quoted form, starting with
		// id 1 of type time. customerOrders sends id 1 as the time, id 2 as the address id and id
		// 3 as the remark.
		assertTrue(parameter.get("data").getAsString().startsWith("[{id : '1',type : 'time'"));

		// userId and serviceId are arbitrary values, and six remark items are expected for them.
		assertEquals(6, jsonArray(get("/Service/getIndividuateRemarksItems.do").param("userId", "u").param("serviceId", "s")).size());

		// 与 app 的 ServiceItemDetail 一样：去掉首尾字符并还原 \n \t \"
		String detail = body(get("/api/item/detail.do").param("item_id", "bxitem1"));
		// The body is a JSON string literal. After the escapes are restored, "<p>两小时\"保洁\"</p>\n"
		// loses its outer quotes in the substring below and equals the seeded content.
		detail = detail.replaceAll("\\\\n", "\n").replaceAll("\\\\t", "\t").replaceAll("\\\\\"", "\"");
		assertEquals("<p>两小时\"保洁\"</p>\n", detail.substring(1, detail.length() - 1));
	}

	@Test
	public void customerAddresses() throws Exception {
		member("bxm1", "tok1", 0);
		String addressId = addAddress("bxm1", "tok1");

		// The body lacks latitude, and the add call answers with status false.
		JsonObject missing = json(post("/address/add.do").param("user_id", "bxm1").param("token", "tok1")
				.contentType(MediaType.APPLICATION_JSON).content("{\"name\":\"家\",\"detail\":\"d\",\"longitude\":114.3}"));
		assertEquals(false, missing.get("status").getAsBoolean());
		member("bxm0", null, 0); // 未登录过的会员没有 token
		// The refusal is a plain-text body and not JSON, so it is read with body.
		assertEquals("Permission denied, Token error.", body(get("/address/list.do").param("user_id", "bxm0").param("token", "wrong")));

		JsonArray list = json(get("/address/list.do").param("user_id", "bxm1").param("token", "tok1")).getAsJsonArray("data");
		// Only the address added above is listed, because the attempt without latitude stored
		// nothing.
		assertEquals(1, list.size());
		assertEquals("武汉市洪山区1号", list.get(0).getAsJsonObject().get("detail").getAsString());

		JsonObject deleted = json(delete("/api/address.do").param("address_id", addressId).param("user_id", "bxm1").param("token", "tok1"));
		assertTrue(deleted.get("status").getAsBoolean());
		assertEquals(0, json(get("/address/list.do").param("user_id", "bxm1").param("token", "tok1")).getAsJsonArray("data").size());
		// Deleting an id that does not exist reports status false.
		JsonObject unknown = json(delete("/api/address.do").param("address_id", "987654").param("user_id", "bxm1").param("token", "tok1"));
		assertEquals(false, unknown.get("status").getAsBoolean());
	}

	@Test
	public void customerOrders() throws Exception {
		member("bxm2", "tok2", 0);
		String addressId = addAddress("bxm2", "tok2");
		// order_parameters use the ids from the item parameter definition: 1 is the service time
		// in epoch milliseconds, 2 is the address just added, and 3 is the remark that the order
		// page returns below.
		String order = "{\"user_id\":\"bxm2\",\"platform_code\":\"android\",\"item_id\":\"bxitem1\",\"order_parameters\":["
				+ "{\"id\":\"1\",\"value\":\"1767225600000\"},{\"id\":\"2\",\"value\":\"" + addressId + "\"},{\"id\":\"3\",\"value\":\"上门前打个电话\"}]}";
		JsonObject saved = json(post("/api/order.do").param("user_id", "bxm2").param("token", "tok2")
				.contentType(MediaType.APPLICATION_JSON).content(order));
		assertEquals(saved.toString(), "订单已保存", saved.get("message").getAsString());

		// 只有一页时第一页即最后一页
		JsonObject page = json(get("/api/order/page/reduced.do").param("user_id", "bxm2").param("token", "tok2")).getAsJsonObject("data");
		assertEquals(1, page.getAsJsonArray("items").size());
		assertEquals(-1, page.get("nextPageIndex").getAsInt());
		assertEquals("上门前打个电话", page.getAsJsonArray("items").get(0).getAsJsonObject().get("remarks").getAsString());

		// 34 is the status that balance payment sets in the payment test. The new order is unpaid,
		// so filtering on 34 gives an empty page.
		JsonObject paid = json(get("/api/order/page/reduced.do").param("user_id", "bxm2").param("token", "tok2")
				.param("order_status_code", "34")).getAsJsonObject("data");
		assertEquals(0, paid.getAsJsonArray("items").size());
	}

	@Test
	public void accountAndCoupons() throws Exception {
		member("bxm3", "tok3", 100);
		JsonObject detail = json(get("/api/user/detail.do").param("user_id", "bxm3").param("token", "tok3"));
		// cash comes back as the string 100 for the 100 inserted, and glod carries the 5 gold
		// coins set by member.
		assertEquals("100", detail.getAsJsonObject("data").get("cash").getAsString());
		assertEquals(5, detail.getAsJsonObject("data").get("glod").getAsInt());

		// There are three coupons: 20 unused with default validity, 30 already used, and 40 unused
		// but created long ago with a 60-second validity. Only the 20 one is usable.
		jdbc.update("INSERT INTO ticket (owner_id, money, is_used, ticket_type_id) VALUES ('bxm3', 20, 0, 1)");
		jdbc.update("INSERT INTO ticket (owner_id, money, is_used, ticket_type_id) VALUES ('bxm3', 30, 1, 1)");
		jdbc.update("INSERT INTO ticket (owner_id, money, is_used, ticket_type_id, valid_seconds, create_timestamp) VALUES ('bxm3', 40, 0, 1, 60, '2020-01-01 00:00:00')");
		JsonArray tickets = jsonArray(get("/api/customer/useable/ticket.do").param("customer_id", "bxm3"));
		assertEquals(tickets.toString(), 1, tickets.size());
		assertEquals(20d, tickets.get(0).getAsJsonObject().get("money").getAsDouble(), 0);
		// close_datetime is a date only, in yyyy-MM-dd form, with no time part.
		assertTrue(tickets.get(0).getAsJsonObject().get("close_datetime").getAsString().matches("\\d{4}-\\d{2}-\\d{2}"));
	}

	@Test
	public void balancePaymentAndWeixinNotice() throws Exception {
		member("bxm4", "tok4", 100);
		jdbc.update("INSERT INTO order_info (id, memberId, serviceId, orderStatueId, orderDateTime) VALUES ('bxo1', 'bxm4', 'bxitem1', 32, '2026-01-01 10:00:00')");
		RequestBuilder underpaid = put("/api/order/payment/balance.do").param("customer_id", "bxm4").param("token", "tok4")
				.param("order_id", "bxo1").param("payment_amount", "30"); // 日常保洁 costs 50, and bxm4 has no coupon
		// An amount below the price fails, and the order stays at status 32.
		assertEquals("Order_Payment_Online_Balance_Failure", json(underpaid).get("status").getAsString());
		assertEquals(32, (int) jdbc.queryForObject("SELECT orderStatueId FROM order_info WHERE id='bxo1'", Integer.class));
		RequestBuilder pay = put("/api/order/payment/balance.do").param("customer_id", "bxm4").param("token", "tok4")
				.param("order_id", "bxo1").param("payment_amount", "50");
		assertEquals("Order_Payment_Online_Balance_Success", json(pay).get("status").getAsString());
		// Paying 50 from a balance of 100 leaves 50. The order moves to 34, and the order log
		// records 34 as lastStat.
		assertEquals(50d, jdbc.queryForObject("SELECT cash FROM member_info WHERE id='bxm4'", Double.class), 0);
		assertEquals(34, (int) jdbc.queryForObject("SELECT orderStatueId FROM order_info WHERE id='bxo1'", Integer.class));
		assertEquals(34, (int) jdbc.queryForObject("SELECT lastStat FROM order_log WHERE order_id='bxo1'", Integer.class));
		// Sending the same payment again after success yields Order_Payment_Repetition.
		assertEquals("Order_Payment_Repetition", json(pay).get("status").getAsString());

		jdbc.update("INSERT INTO order_info (id, memberId, serviceId, orderStatueId, orderDateTime) VALUES ('bxo2', 'bxm4', 'bxitem1', 32, '2026-01-01 10:00:00')");
		// A TreeMap keeps the keys sorted. This sets the element order in the XML and gives the
		// ascending key order that WeChat signing works on.
		SortedMap<String, String> notice = new TreeMap<>();
		notice.put("return_code", "SUCCESS");
		notice.put("result_code", "SUCCESS");
		notice.put("out_trade_no", "bxo2");
		notice.put("attach", "weixin_order_pay");
		// total_fee is in fen, so 5000 is 50.00, the paidUpAmount checked below. attach marks the
		// notice as an order payment.
		notice.put("total_fee", "5000");
		notice.put("time_end", "20260101120000");
		// A wrong signature is answered with FAIL, and the order stays at 32.
		assertTrue(body(notice(notice, "BAD")).contains("FAIL"));
		assertEquals(32, (int) jdbc.queryForObject("SELECT orderStatueId FROM order_info WHERE id='bxo2'", Integer.class));
		// With the computed signature the notice is accepted, the order moves to 34 and
		// paidUpAmount becomes 50.
		assertTrue(body(notice(notice, null)).contains("SUCCESS"));
		assertEquals(34, (int) jdbc.queryForObject("SELECT orderStatueId FROM order_info WHERE id='bxo2'", Integer.class));
		assertEquals(50d, jdbc.queryForObject("SELECT paidUpAmount FROM order_info WHERE id='bxo2'", Double.class), 0);
	}

	/** 按微信规则签名（sign 为 null 时算出正确签名）的支付通知 */
	private RequestBuilder notice(SortedMap<String, String> params, String sign) {
		// Each entry becomes an element with a CDATA value, for example
		// <out_trade_no><![CDATA[bxo2]]></out_trade_no>. The sign element is appended last and is
		// computed from params alone, so it never covers itself.
		StringBuilder xml = new StringBuilder("<xml>");
		for (Map.Entry<String, String> e : params.entrySet()) {
			xml.append('<').append(e.getKey()).append("><![CDATA[").append(e.getValue()).append("]]></").append(e.getKey()).append('>');
		}
		if (sign == null) {
			sign = weixinSign(params);
		}
		xml.append("<sign>").append(sign).append("</sign></xml>");
		return post("/api/payment/weixin/app/notification/paid.do").contentType(MediaType.TEXT_XML).content(xml.toString());
	}

}
