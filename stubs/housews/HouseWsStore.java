// Stand-in for the houseWs SOAP service the customer app calls (not in this repository); see ../shared/ref/soap.md.
package housews;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in for the houseWs SOAP service the customer app calls (not in this repository): the in-memory data and
 * the operations of ../shared/ref/soap.md §4. A small seed holds only what the app cannot create itself (service
 * categories, regions, residential areas, top-up packages, coin configuration, aunts); members, codes, addresses,
 * orders, money and gold records are made by the operations. Only the operations the app's screens call are served.
 * Each operation takes the request JSON and gives the reply object (result "0" success, "1" failure),
 * or null for an operation the app does not call.
 */
class HouseWsStore {

	// 字典：资金类型、金币交易类型（订单状态 32 待分派、33 已派单、34 已支付、78 已取消 只作状态号）
	static final Map<Integer, String> DICT = new HashMap<Integer, String>();
	static {
		Object[] d = { 45, "充值", 46, "消费", 49, "充值赠送", 50, "金币兑换", 51, "金币转赠" };
		for (int i = 0; i < d.length; i += 2) DICT.put((Integer) d[i], (String) d[i + 1]);
	}

	static class Category { String id, serviceName, urllink, priceDescription, group; double price; }
	static class Region { String id, regionalName, parentId; }
	static class Aunt { String id, auntName, level, sex, birthday; List<String> serviceIds; }
	static class Member { String id, phone, userName, sex, birthday, cityId, token; double cash; int gold; }
	static class Address { String id, cellName, detailAddress, memberId, regionalId; }
	// sent: the order as the app sent it (houseSize, level, sex, ageInterval, consumables, cleaningKit ...)
	static class Order { String id, memberId, serviceId, addressId, auntId, serviceDate, orderDateTime, otherNeed;
		JsonObject sent; int status; }
	static class Money { String memberId, orderId, tradingDate; int cashType; double money; Double addMoney; }
	static class Gold { String memberId, partyA, partyB, tradingDate; int tradeType, number; }

	final List<Category> categories = new ArrayList<Category>();
	final List<Region> regions = new ArrayList<Region>();
	final List<Aunt> aunts = new ArrayList<Aunt>();
	final List<String[]> districs = new ArrayList<String[]>();      // id, districName（小区）, 所在区
	final List<Object[]> packages = new ArrayList<Object[]>();      // id, configName, chargeMoney, giveMoney, giveGlodCoin
	final String[] coinConfigure = { "金币兑换现金", "10", "1" };   // configName, giveCoin, cash

	final Map<String, Member> members = new LinkedHashMap<String, Member>();
	final Map<String, String> codes = new HashMap<String, String>();
	final Map<String, Address> addresses = new LinkedHashMap<String, Address>();
	final Map<String, Order> orders = new LinkedHashMap<String, Order>();
	final List<Money> moneys = new ArrayList<Money>();
	final List<Gold> golds = new ArrayList<Gold>();
	private long nextId = 30000000001L;
	private final Random random = new Random();

	HouseWsStore() {
		String clean = "保洁服务", wash = "洗护服务", nanny = "保姆月嫂";
		category("18181630679", "新居开荒", "resource/reservePage/booking2-1.html", "￥5元/平起", clean);
		category("12338509918", "钟点保洁", "resource/reservePage/booking2-2.html", "￥30元起", clean);
		category("31065203663", "定期保洁", "resource/reservePage/booking2-2.html", "￥25元起", clean);
		category("04185118631", "地板保养", "resource/reservePage/booking2-1.html", "￥10元/平起", clean);
		category("40859290661", "沙发保养", "resource/reservePage/booking2-3.html", "￥160元/套", wash);
		category("20843422762", "清洗窗帘", "resource/reservePage/booking2-2.html", "￥15元起", wash);
		category("80069561635", "高温杀毒", "resource/reservePage/booking2-3.html", "￥80元起", wash);
		category("65661013906", "油烟机清洗", "resource/reservePage/booking2-5.html", "￥120元起", wash);
		category("41053950124", "洗衣洗鞋", "resource/reservePage/booking2-4.html", "￥36元起", wash);
		category("21173637165", "钟点保姆", "resource/reservePage/booking2-4.html", "￥25元起", nanny);
		category("35456204245", "住家保姆", "resource/reservePage/booking2-2.html", "2800起", nanny);
		category("37608414869", "育婴师", "resource/reservePage/booking2-4.html", "3500起", nanny);
		category("45605735504", "育儿师", "resource/reservePage/booking2-4.html", "3000起", nanny);
		category("46560137653", "月嫂", "resource/reservePage/booking2-4.html", "6000起", nanny);
		category("48201634840", "护工", "resource/reservePage/booking2-4.html", "3000起", nanny);
		String[][] r = { { "42", "湖北省", null }, { "4201", "武汉市", "42" }, { "420102", "江岸区", "4201" },
				{ "420103", "江汉区", "4201" }, { "420106", "武昌区", "4201" }, { "51", "四川省", null },
				{ "5101", "成都市", "51" }, { "510104", "锦江区", "5101" }, { "510105", "青羊区", "5101" },
				{ "510107", "武侯区", "5101" } };
		for (String[] x : r) {
			Region g = new Region();
			g.id = x[0]; g.regionalName = x[1]; g.parentId = x[2];
			regions.add(g);
		}
		districs.add(new String[] { "1", "万科城市花园", "江岸区" });
		districs.add(new String[] { "2", "保利花园", "武昌区" });
		districs.add(new String[] { "3", "金地格林小城", "锦江区" });
		packages.add(new Object[] { "1", "银卡会员", 500, 50, 50 });
		packages.add(new Object[] { "2", "金卡会员", 1000, 150, 100 });
		packages.add(new Object[] { "3", "钻石会员", 2000, 400, 200 });
		List<String> nannies = Arrays.asList("21173637165", "35456204245", "37608414869", "45605735504", "46560137653", "48201634840");
		aunt("10000000001", "张阿姨", "女", "0.8", "1993-03-01", nannies);
		aunt("10000000002", "李阿姨", "女", "0.6", "1985-07-15", nannies);
		aunt("10000000003", "王师傅", "男", "1", "1988-11-20", nannies);
	}

	private void category(String id, String name, String urllink, String price, String group) {
		Category c = new Category();
		c.id = id; c.serviceName = name; c.urllink = urllink; c.priceDescription = price; c.group = group;
		c.price = Double.parseDouble(price.replaceAll("[^0-9]", ""));
		categories.add(c);
	}

	private void aunt(String id, String name, String sex, String level, String birthday, List<String> services) {
		Aunt a = new Aunt();
		a.id = id; a.auntName = name; a.sex = sex;
		a.level = level; a.birthday = birthday; a.serviceIds = services;
		aunts.add(a);
	}

	/** 按操作名处理一次调用；app 不调用的操作返回 null */
	synchronized Map<String, Object> call(String op, JsonObject p) {
		switch (op) {
		case "getAllServiceCategroyParent": {
			Map<String, List<Object>> groups = new LinkedHashMap<String, List<Object>>();
			for (Category c : categories) {
				if (!groups.containsKey(c.group)) groups.put(c.group, new ArrayList<Object>());
				groups.get(c.group).add(map("id", Long.parseLong(c.id), "description", c.priceDescription, "serviceName", c.serviceName));
			}
			List<Object> list = new ArrayList<Object>();
			for (Map.Entry<String, List<Object>> e : groups.entrySet())
				list.add(map("serviceName", e.getKey(), "childServiceCategoryList", e.getValue()));
			return ok(list);
		}
		case "sendCode": {
			String phone = s(p, "phone");
			if (phone == null || phone.trim().isEmpty()) return fail();
			String code = String.format("%06d", random.nextInt(1000000));
			codes.put(phone, code);
			System.out.println("houseWs: 验证码 " + code + " -> " + phone);
			return ok();
		}
		case "login": {
			String phone = s(p, "phone"), code = s(p, "code");
			if (phone == null || code == null || !code.equals(codes.get(phone))) return fail();
			codes.remove(phone);
			Member m = memberByPhone(phone);
			if (m == null) {
				m = new Member();
				m.id = newId(); m.phone = phone; m.token = UUID.randomUUID().toString().replace("-", "");
				members.put(m.id, m);
			}
			return ok(map("id", m.id, "phone", m.phone, "userName", m.userName, "sex", m.sex, "birthday", m.birthday,
					"cityId", m.cityId, "token", m.token));
		}
		case "saveServiceAddress": {
			String memberId = s(p, "registeredUserId");
			if (!members.containsKey(memberId)) return fail();
			Address a = new Address();
			a.id = newId(); a.cellName = s(p, "cellName"); a.detailAddress = s(p, "detailAddress");
			a.memberId = memberId; a.regionalId = s(o(p, "regionalInfo"), "id");
			addresses.put(a.id, a);
			return map("result", "0", "addressId", a.id);
		}
		case "getAllMemberType": {
			List<Object> list = new ArrayList<Object>();
			for (Object[] k : packages) list.add(map("id", k[0], "configName", k[1], "chargeMoney", k[2], "giveMoney", k[3]));
			return ok(list);
		}
		case "saveOrderInfo": {
			String memberId = s(p, "registeredUserId"), serviceId = s(o(p, "serviceCategory"), "id");
			if (!members.containsKey(memberId) || category(serviceId) == null) return fail();
			Order d = new Order();
			d.id = newId(); d.memberId = memberId; d.serviceId = serviceId; d.addressId = s(o(p, "serviceAddress"), "id");
			d.auntId = s(p, "auntId"); d.serviceDate = s(p, "serviceDate"); d.otherNeed = s(p, "otherNeed");
			d.orderDateTime = now(); d.sent = p;
			orders.put(d.id, d);
			setStatus(d, 32);
			return ok(map("id", d.id));
		}
		case "cancelOrderInfo": {
			Order d = orders.get(s(p, "id"));
			if (d == null || (d.status != 32 && d.status != 33)) return fail();
			setStatus(d, 78);
			return map("result", "0", "orderId", d.id);
		}
		case "checkOpenRegionalInfo": {
			List<Object> list = new ArrayList<Object>();
			for (Region g : regions)
				if (g.parentId != null && region(g.parentId).parentId == null) list.add(map("id", g.id, "regionalName", g.regionalName));
			return ok(list);
		}
		case "getListByDistricInfo": {
			String name = s(p, "districName");
			List<Object> list = new ArrayList<Object>();
			// 小区名也作 regionalName：SearchPlotActivity 按这个键显示和回传
			for (String[] x : districs)
				if (name == null || x[1].contains(name))
					list.add(map("id", x[0], "districName", x[1], "regionalName", x[1]));
			return ok(list);
		}
		case "modifyUserCity": {
			Member m = members.get(s(p, "id"));
			if (m == null) return fail();
			m.cityId = s(p, "cityId");
			return ok();
		}
		case "getListRechargeInfo": {
			String sign = s(p, "sign");
			List<Object> list = new ArrayList<Object>();
			for (Money r : moneys)
				if (r.memberId.equals(s(p, "memberId")) && (sign == null || sign.equals("1") && r.cashType == 45
						|| sign.equals("2") && r.cashType == 46 || sign.equals("4") && r.addMoney != null))
					list.add(0, map("cashType", dict(r.cashType), "money", num(r.money), "tradingDate", r.tradingDate,
							"addMoney", r.addMoney == null ? null : num(r.addMoney)));
			return ok(list);
		}
		case "balanceOfUserGoldCoinsQueries": {
			Member m = members.get(s(p, "id"));
			return m == null ? fail() : ok(m.gold);
		}
		case "balanceOfUserQueries": {
			Member m = members.get(s(p, "id"));
			return m == null ? fail() : ok(m.cash);
		}
		case "addRechargeInfo": {
			Member m = members.get(s(p, "memberId"));
			String money = s(p, "money");
			if (m == null || money == null || Double.parseDouble(money) <= 0) return fail();
			double amount = Double.parseDouble(money);
			Object[] policy = null;
			for (Object[] k : packages) if (((Integer) k[2]).doubleValue() == amount) policy = k;
			Double give = policy == null ? null : ((Integer) policy[3]).doubleValue();
			m.cash += amount + (give == null ? 0 : give);
			money(m.id, 45, amount, give, null);
			if (policy != null) {
				m.gold += (Integer) policy[4];
				gold(m.id, 49, (Integer) policy[4], "系统平台", m.phone);
			}
			return ok();
		}
		case "getListAuntInfo": {
			String serviceId = s(o(p, "serviceCategory"), "id"), level = s(p, "level"), sex = s(p, "sex"), age = s(p, "ageInterval");
			List<Aunt> found = new ArrayList<Aunt>();
			for (Aunt t : aunts) {
				int years = Period.between(LocalDate.parse(t.birthday), LocalDate.now()).getYears();
				if ((serviceId == null || t.serviceIds.contains(serviceId)) && (sex == null || sex.equals(t.sex))
						&& (level == null || Double.parseDouble(t.level) >= Double.parseDouble(level))
						&& (age == null || years >= Integer.parseInt(age.split("~")[0].trim())
								&& years <= Integer.parseInt(age.split("~")[1].trim())))
					found.add(t);
			}
			found.sort((x, y) -> Double.compare(Double.parseDouble(y.level), Double.parseDouble(x.level)));
			List<Object> list = new ArrayList<Object>();
			for (Aunt t : found) list.add(map("id", t.id, "auntName", t.auntName));
			return ok(list);
		}
		case "getListByGoldCoinInfo": {
			List<Object> list = new ArrayList<Object>();
			for (Gold g : golds)
				if (g.memberId.equals(s(p, "registeredUserId")))
					list.add(0, map("tradeType", dict(g.tradeType), "number", String.valueOf(g.number), "tradingDate", g.tradingDate));
			return ok(list);
		}
		case "addGoldCoinInfo": {
			Member m = members.get(s(p, "registeredUserId"));
			String number = s(p, "number");
			int n = number == null ? 0 : Integer.parseInt(number);
			if (m == null || n <= 0 || n > m.gold) return fail();
			if ("1".equals(s(p, "sign"))) {       // 兑换：按金币配置换成现金
				m.gold -= n;
				m.cash += n * Double.parseDouble(coinConfigure[2]) / Double.parseDouble(coinConfigure[1]);
				gold(m.id, 50, -n, m.phone, "系统平台");
				return ok();
			}
			if ("2".equals(s(p, "sign"))) {       // 赠送：只能转给注册用户（按手机号）
				Member to = memberByPhone(s(p, "partyB"));
				if (to == null) return fail();
				m.gold -= n;
				to.gold += n;
				gold(m.id, 51, -n, m.phone, to.phone);
				gold(to.id, 51, n, m.phone, to.phone);
				return ok();
			}
			return fail();
		}
		case "getRegionalInfoList": {
			String cityName = s(p, "cityName");
			List<Object> list = new ArrayList<Object>();
			for (Region g : regions) {
				Region parent = g.parentId == null ? null : region(g.parentId);
				if (parent != null && parent.parentId != null && (cityName == null || cityName.equals(parent.regionalName)))
					list.add(map("id", g.id, "regionalName", g.regionalName));
			}
			return ok(list);
		}
		case "modifyUser": {
			Member m = memberByPhone(s(p, "phone"));
			if (m == null) return fail();
			if (s(p, "userName") != null) m.userName = s(p, "userName");
			if (s(p, "sex") != null) m.sex = s(p, "sex");
			if (s(p, "birthday") != null) m.birthday = s(p, "birthday");
			return ok();
		}
		case "balancesPay": {
			Order d = orders.get(s(p, "id"));
			if (d == null || (d.status != 32 && d.status != 33)) return fail();
			Member m = members.get(d.memberId);
			// deductions：优惠券抵扣的金额
			double amount = Math.max(0, category(d.serviceId).price - (s(p, "deductions") == null ? 0 : Double.parseDouble(s(p, "deductions"))));
			if (m.cash < amount) return fail();       // 余额不足
			m.cash -= amount;
			money(m.id, 46, amount, null, d.id);
			setStatus(d, 34);
			return ok();
		}
		case "getAllCoinConfigure":
			return ok(Arrays.asList(map("giveCoin", coinConfigure[1], "cash", coinConfigure[2], "configName", coinConfigure[0])));
		case "paymentCompleted": {
			Order d = orders.get(s(p, "id"));
			if (d == null || d.status == 78) return fail();
			if (d.status == 32 || d.status == 33) setStatus(d, 34);
			return ok();
		}
		default:
			return null;
		}
	}

	/** 测试用：最近发给该手机号、还未用掉的验证码 */
	synchronized String code(String phone) {
		return codes.get(phone);
	}

	private void setStatus(Order d, int status) {
		d.status = status;
	}

	private void money(String memberId, int cashType, double amount, Double addMoney, String orderId) {
		Money r = new Money();
		r.memberId = memberId; r.cashType = cashType; r.money = amount; r.addMoney = addMoney; r.orderId = orderId;
		r.tradingDate = now();
		moneys.add(r);
	}

	private void gold(String memberId, int tradeType, int number, String partyA, String partyB) {
		Gold g = new Gold();
		g.memberId = memberId; g.tradeType = tradeType; g.number = number; g.partyA = partyA; g.partyB = partyB;
		g.tradingDate = now();
		golds.add(g);
	}

	private Member memberByPhone(String phone) {
		for (Member m : members.values()) if (m.phone.equals(phone)) return m;
		return null;
	}

	private Category category(String id) {
		for (Category c : categories) if (c.id.equals(id)) return c;
		return null;
	}

	private Region region(String id) {
		for (Region g : regions) if (g.id.equals(id)) return g;
		return null;
	}

	private String newId() {
		return String.valueOf(nextId++);
	}

	private static String now() {
		return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
	}

	private static String num(double d) {
		return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
	}

	private static Map<String, Object> dict(int id) {
		return map("id", id, "keyName", DICT.get(id));
	}

	private static Map<String, Object> ok() {
		return map("result", "0");
	}

	private static Map<String, Object> ok(Object resultInfo) {
		return map("result", "0", "resultInfo", resultInfo);
	}

	private static Map<String, Object> fail() {
		return map("result", "1");
	}

	static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
		return m;
	}

	private static String first(String... values) {
		for (String v : values) if (v != null) return v;
		return null;
	}

	/** 请求 JSON 里的一个值（数字也按文本），没有或为 null 时为 null */
	private static String s(JsonObject o, String key) {
		JsonElement e = o == null ? null : o.get(key);
		if (e == null || e.isJsonNull()) return null;
		return e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	private static JsonObject o(JsonObject o, String key) {
		JsonElement e = o == null ? null : o.get(key);
		return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
	}
}
