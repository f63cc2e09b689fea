// Stand-in for the houseWs SOAP service the customer app calls (not in this repository): its operations.
package housews;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.SessionFactory;
import org.hibernate.query.Query;
import org.springframework.context.ApplicationContext;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

import com.bravobex.address.Address;
import com.bravobex.address.AddressService;
import com.bravobex.payment.online.balance.BalancePaymentServicer;
import com.bravobex.people.customer.member.MemberVO;
import com.bravobex.shortmessage.code.verification.VerificationCodeSnapshoot;
import com.bravobex.shortmessage.service.ShortMessageService;
import com.bravobex.status.Response;
import com.bravobex.system.code.SystemCode;
import com.bravobex.util.TimeUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanlador.beautiHouse.base.model.PageQuery;
import com.lanlador.beautiHouse.configurationManager.model.CoinConfigure;
import com.lanlador.beautiHouse.configurationManager.model.TopUpPolicyConfiguration;
import com.lanlador.beautiHouse.configurationManager.service.ICoinConfigureService;
import com.lanlador.beautiHouse.member.model.GoldCoinInfo;
import com.lanlador.beautiHouse.member.model.MemberInfo;
import com.lanlador.beautiHouse.member.model.RechargeInfo;
import com.lanlador.beautiHouse.member.model.ServiceAddress;
import com.lanlador.beautiHouse.member.service.IGoldCoinInfoService;
import com.lanlador.beautiHouse.member.service.IMemberInfoService;
import com.lanlador.beautiHouse.member.service.IRechargeInfoService;
import com.lanlador.beautiHouse.member.service.IServiceAddressService;
import com.lanlador.beautiHouse.objectManager.model.AuntInfo;
import com.lanlador.beautiHouse.objectManager.model.ServiceCategory;
import com.lanlador.beautiHouse.objectManager.service.IAuntManagerService;
import com.lanlador.beautiHouse.objectManager.service.IServiceCategoryService;
import com.lanlador.beautiHouse.order.model.OrderInfo;
import com.lanlador.beautiHouse.order.model.OrderLog;
import com.lanlador.beautiHouse.order.service.IOrderInfoService;
import com.lanlador.beautiHouse.order.service.IOrderLogService;
import com.lanlador.beautiHouse.system.model.DistricInfo;
import com.lanlador.beautiHouse.system.model.RegionalInfo;
import com.lanlador.beautiHouse.system.model.SystemDictionary;
import com.lanlador.beautiHouse.system.service.IRegionalInfoService;
import com.lanlador.mrchabo.order.remarks.item.OrderPaymentMode;
import com.lanlador.mrchabo.order.remarks.item.OrderStatus;

/**
 * Stand-in for the houseWs SOAP service the customer app calls (not in this repository): the operations the app's
 * screens call, on the web server's own data. It works through the web server's root Spring context
 * (applicationContext.xml: its MariaDB database, jdbc settings, mappings and service classes) and, where no service
 * does the work, parameterised HQL. Besides the login codes it has sent (kept in memory, as the web server keeps
 * its own) it holds no data. Each operation runs in one transaction, takes the request JSON and gives the reply
 * object (result "0" success, "1" failure), or null for an operation the app does not call.
 */
class HouseWsOperations {

	// 金币交易类型：兑换、转赠（seed/catalogue.sql）
	private static final int GOLD_EXCHANGE = 50, GOLD_GIFT = 51;

	/**
	 * Login codes sent by sendCode, shared with login so that login can check a code sent on an
	 * earlier call; they live only as long as this object.
	 */
	private final HashMap<String, VerificationCodeSnapshoot> codes = new HashMap<String, VerificationCodeSnapshoot>();
	/**
	 * Every service, the transaction manager and the SessionFactory are looked up by type from
	 * this context on each use, through bean.
	 */
	private final ApplicationContext context;

	HouseWsOperations(ApplicationContext context) {
		this.context = context;
	}

	/** 按操作名处理一次调用（一个事务）；app 不调用的操作返回 null */
	Map<String, Object> call(String op, JsonObject p) throws Exception {
		// Each call gets its own transaction. A fail() reply is returned normally and is therefore
		// committed, so each branch below does its checks before any write.
		PlatformTransactionManager transactions = bean(PlatformTransactionManager.class);
		TransactionStatus transaction = transactions.getTransaction(new DefaultTransactionDefinition());
		try {
			Map<String, Object> reply = dispatch(op, p);
			transactions.commit(transaction);
			return reply;
		} catch (Exception e) {
			// Any exception, including a NumberFormatException from a badly formed number in the
			// request, undoes every write of the call and is rethrown. For example, a gold gift
			// whose second member update throws leaves neither member changed.
			transactions.rollback(transaction);
			throw e;
		}
	}

	private Map<String, Object> dispatch(String op, JsonObject p) throws Exception {
		IMemberInfoService members = bean(IMemberInfoService.class);
		IOrderInfoService orders = bean(IOrderInfoService.class);
		// Taken once per call, so the order, its log and both gold records of one call carry the
		// same time text.
		String now = TimeUtils.getCurrentStandardFormatterTime();
		switch (op) {
		case "sendCode":
			return result(bean(ShortMessageService.class).sendVerificationCode(null, codes, s(p, "phone")).getStatus());
		case "login": {
			// 校验验证码，找到或新建该手机号的会员并给出新 token（与 web 服务器的登录相同）
			Response login = bean(ShortMessageService.class).validateVerificationCode(codes, s(p, "phone"), s(p, "code"));
			// A wrong code gives result "1" without looking up any member.
			if (!login.getStatus()) return fail();
			// The member is reloaded through the member service, so the reply's fields come from
			// MemberInfo. cityId is null while the member has no city.
			MemberInfo m = members.get(((MemberVO) login.getData()).getId());
			return ok(map("id", m.getId(), "phone", m.getPhone(), "userName", m.getUserName(), "sex", m.getSex(),
					"birthday", m.getBirthday(), "cityId", m.getCityid() == null ? null : m.getCityid().getId(),
					"token", m.getToken()));
		}
		case "saveServiceAddress": {
			MemberInfo m = member(s(p, "registeredUserId"));
			if (m == null) return fail();
			IServiceAddressService addresses = bean(IServiceAddressService.class);
			// The id is drawn before saving so it can be returned. This reply puts addressId
			// beside result rather than under resultInfo.
			String id = addresses.rand();
			// The region id comes from the nested regionalInfo object and is null when that object
			// or its id is absent.
			addresses.save2(new ServiceAddress(id, s(p, "cellName"), s(p, "detailAddress"), m.getId(), s(o(p, "regionalInfo"), "id")));
			return map("result", "0", "addressId", id);
		}
		case "getAllMemberType": {
			List<Object> list = new ArrayList<Object>();
			// Only policies with isVisible = 1 are listed.
			for (TopUpPolicyConfiguration t : list(TopUpPolicyConfiguration.class, "from TopUpPolicyConfiguration where isVisible = 1"))
				list.add(map("id", t.getId(), "configName", t.getConfigName(), "chargeMoney", t.getChargeMoney(), "giveMoney", t.getGiveMoney()));
			return ok(list);
		}
		case "saveOrderInfo": {
			// 与 app 接口下单（OrderServicer.save）相同：所选地址抄成订单的服务地址，订单待分派，另记订单日志
			MemberInfo m = member(s(p, "registeredUserId"));
			String serviceId = s(o(p, "serviceCategory"), "id"), addressId = s(o(p, "serviceAddress"), "id");
			ServiceCategory service = serviceId == null ? null : bean(IServiceCategoryService.class).get(serviceId);
			// Only an all-digit id is looked up: "12" finds address 12, and "a1" gives null and so
			// a failure. A digit string too large for an int throws, and call rolls back.
			Address address = addressId == null || !addressId.matches("\\d+") ? null : bean(AddressService.class).get(Integer.valueOf(addressId));
			// All three lookups are checked before the first write, so a failure leaves nothing
			// saved.
			if (m == null || service == null || address == null) return fail();
			IServiceAddressService addresses = bean(IServiceAddressService.class);
			// The chosen address's name and detail are copied into a new ServiceAddress with no
			// region, and the order points at that copy.
			ServiceAddress serviceAddress = new ServiceAddress(addresses.rand(), address.getName(), address.getDetail(), m.getId(), null);
			addresses.save2(serviceAddress);
			OrderInfo order = new OrderInfo(orders.rand(), m.getId(), serviceAddress.getId(), serviceId, now, null,
					OrderStatus.CREATED.getCode(), s(p, "serviceDate"));
			order.setNewAddress(address);
			order.setIndividualNeeds(s(p, "otherNeed"));
			// houseSize is optional, but when given it must parse as a number or the whole call
			// rolls back.
			order.setHouseSize(s(p, "houseSize") == null ? null : Double.valueOf(s(p, "houseSize")));
			order.setLevel(s(p, "level"));
			order.setSex(s(p, "sex"));
			order.setAgeInterval(s(p, "ageInterval"));
			orders.save(order);
			// The log entry records the CREATED status at the same time as the order.
			log(order.getId(), m.getId(), now, OrderStatus.CREATED.getCode());
			// Member and service objects are set only after saving, so pushOrderToCustomerServicer
			// receives the loaded objects and not just their ids.
			order.setMember(m);
			order.setService(service);
			orders.pushOrderToCustomerServicer(order);
			return ok(map("id", order.getId()));
		}
		case "cancelOrderInfo": {
			OrderInfo order = order(s(p, "id"));
			// Only CREATED or ALLOCATED orders may be cancelled. Because of short-circuiting,
			// cancelOrder is not even called for other orders, and its map must report status
			// "success".
			if (order == null || !isUnpaid(order) || !"success".equals(orders.cancelOrder(order.getId()).get("status")))
				return fail();
			return map("result", "0", "orderId", order.getId());
		}
		case "checkOpenRegionalInfo": {
			List<Object> list = new ArrayList<Object>();
			for (RegionalInfo city : bean(IRegionalInfoService.class).getEnableCity())
				list.add(map("id", city.getId(), "regionalName", city.getRegionalName()));
			return ok(list);
		}
		case "getListByDistricInfo": {
			String name = s(p, "districName");
			List<Object> list = new ArrayList<Object>();
			// 小区名也作 regionalName：SearchPlotActivity 按这个键显示和回传
			for (DistricInfo d : list(DistricInfo.class, "from DistricInfo where districName like :name order by districName",
					"name", "%" + (name == null ? "" : name) + "%"))
				list.add(map("id", d.getId(), "districName", d.getDistricName(), "regionalName", d.getDistricName()));
			return ok(list);
		}
		case "modifyUserCity": {
			MemberInfo m = member(s(p, "id"));
			String cityId = s(p, "cityId");
			// An unknown city id gives null from the lookup and so a failure, leaving the member
			// unchanged.
			RegionalInfo city = cityId == null ? null : bean(IRegionalInfoService.class).get(cityId);
			if (m == null || city == null) return fail();
			m.setCityid(city);
			members.update(m);
			return ok();
		}
		case "getListRechargeInfo": {
			// sign：1 充值记录，2 消费记录，4 赠送记录
			String sign = s(p, "sign");
			// Any sign other than "1", "2" or "4" fails before the query is built, so only these
			// constants reach the HQL text.
			if (!"1".equals(sign) && !"2".equals(sign) && !"4".equals(sign)) return fail();
			// The member id goes in as a parameter. For example, sign "2" gives "from RechargeInfo
			// where memberId.id = :m and cashType.id = 46 order by id desc", and sign "4" filters
			// on addMoney > 0 instead.
			String hql = "from RechargeInfo where memberId.id = :m and " + ("4".equals(sign) ? "addMoney > 0"
					: "cashType.id = " + ("1".equals(sign) ? 45 : 46)) + " order by id desc";
			List<Object> list = new ArrayList<Object>();
			for (RechargeInfo r : list(RechargeInfo.class, hql, "m", s(p, "memberId")))
				list.add(map("cashType", dict(r.getCashType()), "money", num(r.getMoney()), "tradingDate", r.getTradingDate(),
						"addMoney", r.getAddMoney() == null ? null : num(r.getAddMoney())));
			return ok(list);
		}
		case "balanceOfUserGoldCoinsQueries": {
			MemberInfo m = member(s(p, "id"));
			// A member with no gold coins recorded gets 0 instead of null.
			return m == null ? fail() : ok(m.getGlodCoins() == null ? 0 : m.getGlodCoins());
		}
		case "balanceOfUserQueries": {
			MemberInfo m = member(s(p, "id"));
			return m == null ? fail() : ok(m.getCash() == null ? 0 : m.getCash());
		}
		case "addRechargeInfo": {
			// 充值套餐的金额走会员卡充值（赠送金额和金币），其它金额为在线充值
			MemberInfo m = member(s(p, "memberId"));
			String money = s(p, "money");
			// A money value that is not a number throws (rollback). Zero or negative amounts fail.
			if (m == null || money == null || Double.parseDouble(money) <= 0) return fail();
			// The amount is compared numerically with chargeMoney: "500" matches a visible policy
			// of 500 and takes the card path, while "123" with no such policy is an online
			// recharge.
			List<TopUpPolicyConfiguration> policies = list(TopUpPolicyConfiguration.class,
					"from TopUpPolicyConfiguration where isVisible = 1 and chargeMoney = :c", "c", Double.valueOf(money));
			IRechargeInfoService recharges = bean(IRechargeInfoService.class);
			if (policies.isEmpty()) {
				recharges.onlineRecharge(m.getId(), money, now);
				return ok();
			}
			recharges.vipRecharge(m.getId(), money, now);
			// vipRecharge 只写了赠送金币的记录：金币记到会员名下
			Integer coins = policies.get(0).getGiveGlodCoin();
			m.setGlodCoins(gold(m) + (coins == null ? 0 : coins));
			members.update(m);
			return ok();
		}
		case "getListAuntInfo": {
			// The OrderInfo only carries the filter values. The service stays null when the
			// request names no service id, rather than being an empty ServiceCategory.
			OrderInfo wanted = new OrderInfo();
			ServiceCategory service = new ServiceCategory();
			service.setId(s(o(p, "serviceCategory"), "id"));
			wanted.setService(service.getId() == null ? null : service);
			wanted.setLevel(s(p, "level"));
			wanted.setSex(s(p, "sex"));
			wanted.setAgeInterval(s(p, "ageInterval"));
			PageQuery<OrderInfo> query = new PageQuery<OrderInfo>();
			query.setProc(wanted);
			List<Object> list = new ArrayList<Object>();
			for (AuntInfo aunt : bean(IAuntManagerService.class).getPageByAnd(query))
				list.add(map("id", aunt.getId(), "auntName", aunt.getAuntName()));
			return ok(list);
		}
		case "getListByGoldCoinInfo": {
			List<Object> list = new ArrayList<Object>();
			for (GoldCoinInfo g : list(GoldCoinInfo.class, "from GoldCoinInfo where memberId.id = :m order by id desc",
					"m", s(p, "registeredUserId")))
				list.add(map("tradeType", dict(g.getTradeType()), "number", String.valueOf(g.getNumber()), "tradingDate", g.getTradingDate()));
			return ok(list);
		}
		case "addGoldCoinInfo": {
			MemberInfo m = member(s(p, "registeredUserId"));
			String number = s(p, "number");
			// A missing number counts as 0 and fails. A non-integer throws. A member may spend at
			// most the coins held.
			int n = number == null ? 0 : Integer.parseInt(number);
			if (m == null || n <= 0 || n > gold(m)) return fail();
			if ("1".equals(s(p, "sign"))) {       // 兑换：按金币配置换成现金
				List<CoinConfigure> rates = bean(ICoinConfigureService.class).getList();
				if (rates.isEmpty()) return fail();
				m.setGlodCoins(gold(m) - n);
				// The first coin configuration gives the rate. With cash 1 per 100 coins,
				// exchanging 250 adds 250 * 1.0 / 100 = 2.5 to the cash balance.
				m.setCash((m.getCash() == null ? 0 : m.getCash()) + n * rates.get(0).getCash() / rates.get(0).getGiveCoin());
				members.update(m);
				// The exchange is recorded once, as a negative amount, with the member's phone as
				// first party.
				goldRecord(m, GOLD_EXCHANGE, -n, m.getPhone(), "系统平台", now);
				return ok();
			}
			if ("2".equals(s(p, "sign"))) {       // 赠送：只能转给注册用户（按手机号）
				String phone = s(p, "partyB");
				MemberInfo to = phone == null ? null : members.getCustomerByPhoneNumber(phone);
				// The receiver must be a registered member found by phone and must not be the
				// giver.
				if (to == null || to.getId().equals(m.getId())) return fail();
				m.setGlodCoins(gold(m) - n);
				to.setGlodCoins(gold(to) + n);
				members.update(m);
				members.update(to);
				// Each side gets its own record with the same two phones: -n for the giver and +n
				// for the receiver.
				goldRecord(m, GOLD_GIFT, -n, m.getPhone(), to.getPhone(), now);
				goldRecord(to, GOLD_GIFT, n, m.getPhone(), to.getPhone(), now);
				return ok();
			}
			// A sign other than "1" or "2" changes nothing.
			return fail();
		}
		case "getRegionalInfoList": {
			// 开通城市（按城市名，无城市名时全部）下开通的区
			String cityName = s(p, "cityName");
			List<Object> list = new ArrayList<Object>();
			for (RegionalInfo city : bean(IRegionalInfoService.class).getEnableCity())
				if (cityName == null || cityName.equals(city.getRegionalName()))
					for (RegionalInfo d : list(RegionalInfo.class, "from RegionalInfo where parentRegionalId = :c and whetherOpening = 1 order by id",
							"c", city.getId()))
						list.add(map("id", d.getId(), "regionalName", d.getRegionalName()));
			return ok(list);
		}
		case "modifyUser": {
			String phone = s(p, "phone");
			MemberInfo m = phone == null ? null : members.getCustomerByPhoneNumber(phone);
			if (m == null) return fail();
			// The member is found by phone, not id, and only fields present in the request are
			// overwritten.
			if (s(p, "userName") != null) m.setUserName(s(p, "userName"));
			if (s(p, "sex") != null) m.setSex(s(p, "sex"));
			if (s(p, "birthday") != null) m.setBirthday(s(p, "birthday"));
			members.update(m);
			return ok();
		}
		case "balancesPay": {
			// 余额支付（与 app 接口相同）：服务价格减去优惠券抵扣的金额 deductions
			MemberInfo m = member(s(p, "registeredUserId"));
			OrderInfo order = order(s(p, "id"));
			Double price = order == null || order.getService() == null ? null : order.getService().getPrice();
			if (m == null || price == null) return fail();
			// Price 120 with deductions "20" charges 100. With no deductions the full price is
			// charged.
			double amount = price - (s(p, "deductions") == null ? 0 : Double.parseDouble(s(p, "deductions")));
			// Success requires exactly the balance-success code from pay; any other code is a
			// failure.
			return result(bean(BalancePaymentServicer.class).pay(m.getId(), m.getToken(), order.getId(), amount)
					== SystemCode.Order_Payment_Online_Balance_Success);
		}
		case "getAllCoinConfigure": {
			List<Object> list = new ArrayList<Object>();
			for (CoinConfigure c : bean(ICoinConfigureService.class).getList())
				list.add(map("giveCoin", String.valueOf(c.getGiveCoin()), "cash", num(c.getCash()), "configName", c.getConfigName()));
			return ok(list);
		}
		case "paymentCompleted": {
			// 微信支付完成：订单按服务价格记为已支付（与微信支付通知相同）
			OrderInfo order = order(s(p, "id"));
			// Orders with no status, cancelled orders, and orders whose service or price is
			// missing fail.
			if (order == null || order.getOrderStatueId() == null || order.getOrderStatueId() == OrderStatus.CANCELED.getCode()
					|| order.getService() == null || order.getService().getPrice() == null) return fail();
			// Already-paid orders are left untouched but still get success, so repeating the call
			// does not mark an order paid twice.
			if (isUnpaid(order))
				orders.updateOrderToPaidStatus(order.getId(), (Integer) null, String.valueOf(order.getService().getPrice()), now,
						OrderPaymentMode.WEIXIN_PAY.getCode());
			return ok();
		}
		default:
			// Unknown operations give null, and call commits the transaction without any write.
			return null;
		}
	}

	private <T> T bean(Class<T> type) {
		// Spring's getBean by type throws when no bean, or more than one bean, of that type
		// exists.
		return context.getBean(type);
	}

	private MemberInfo member(String id) {
		// A null id returns null without a lookup, so callers only need to check the result.
		return id == null ? null : bean(IMemberInfoService.class).get(id);
	}

	private OrderInfo order(String id) {
		return id == null ? null : bean(IOrderInfoService.class).get(id);
	}

	private static boolean isUnpaid(OrderInfo order) {
		Integer status = order.getOrderStatueId();
		// A null status is never treated as unpaid.
		return status != null && (status == OrderStatus.CREATED.getCode() || status == OrderStatus.ALLOCATED.getCode());
	}

	private static double gold(MemberInfo m) {
		// A null coin count reads as 0, so the arithmetic in recharge, exchange and gift never
		// unboxes null.
		return m.getGlodCoins() == null ? 0 : m.getGlodCoins();
	}

	/** 会员下单的订单日志（会员、平台） */
	private void log(String orderId, String memberId, String time, int status) {
		OrderLog log = new OrderLog();
		log.setOrder(orderId);
		// The platform code 41 here is also used for gold records in goldRecord.
		log.setPlatformType(41);
		log.setOperateTime(time);
		log.setLastStat(status);
		log.setUserType(105);
		log.setUserId(memberId);
		bean(IOrderLogService.class).save(log);
	}

	private void goldRecord(MemberInfo member, int tradeType, int number, String partyA, String partyB, String time) {
		GoldCoinInfo g = new GoldCoinInfo();
		g.setMemberId(member);
		g.setPlatformTypeId(new SystemDictionary(41));
		g.setTradeType(new SystemDictionary(tradeType));
		g.setNumber(number);
		g.setPartyA(partyA);
		g.setPartyB(partyB);
		g.setTradingDate(time);
		bean(IGoldCoinInfoService.class).save(g);
	}

	/** HQL 查询，参数按名字、值成对给出 */
	private <T> List<T> list(Class<T> type, String hql, Object... parameters) {
		// getCurrentSession joins the transaction opened in call; outside that transaction there
		// is no current session to join.
		Query<T> query = bean(SessionFactory.class).getCurrentSession().createQuery(hql, type);
		// Arguments are read in name and value pairs, so ("m", id, "c", 5) binds :m and :c. An odd
		// count runs past the end of the array and throws.
		for (int i = 0; i < parameters.length; i += 2) query.setParameter((String) parameters[i], parameters[i + 1]);
		return query.list();
	}

	private static String num(Double d) {
		// stripTrailingZeros and toPlainString give "100" for 100.0, "99.5" for 99.50 and
		// "10000000" for 1.0E7, never exponent notation.
		return d == null ? null : BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
	}

	private static Map<String, Object> dict(SystemDictionary d) {
		// A missing dictionary entry becomes null rather than a map of nulls.
		return d == null ? null : map("id", d.getId(), "keyName", d.getKeyName());
	}

	private static Map<String, Object> result(boolean ok) {
		return ok ? ok() : fail();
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
		// The LinkedHashMap keeps the keys in the order given, so reply fields keep that order,
		// and null values stay as entries. An odd number of arguments throws.
		for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
		return m;
	}

	/** 请求 JSON 里的一个值（数字也按文本），没有或为 null 时为 null */
	private static String s(JsonObject o, String key) {
		// A null object is accepted, so s(o(p, "x"), "id") simply yields null when x is absent.
		JsonElement e = o == null ? null : o.get(key);
		if (e == null || e.isJsonNull()) return null;
		// Primitives come back as text, so number 12 gives "12". Arrays and objects come back as
		// their JSON text.
		return e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	private static JsonObject o(JsonObject o, String key) {
		JsonElement e = o == null ? null : o.get(key);
		// A value that is missing, or is not a JSON object (a string or an array, say), gives
		// null.
		return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
	}
}
