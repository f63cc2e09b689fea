/*
 * Runs order work for a customer-service platform: it pages and filters orders, creates or edits
 * them for a customer, records payment, cancels orders and dispatches each order to one or more
 * workers. Most write paths follow one order of steps: change the OrderInfo row (by hand-built HQL
 * or saveOrUpdate), append an OrderLog row, then do side effects such as wallet records, worker
 * state changes, text messages, pushes and a Spring event. The class is @Transactional, so the
 * RuntimeException thrown on a failed text message in the dispatch and cancel paths rolls back
 * that call's database writes under Spring's default rule. The payment paths instead catch
 * messaging errors, so their records stay written. The only shared state is the injected
 * collaborators; the logged-in user comes from the session attribute "user" or from a caller
 * argument.
 */
package com.lanlador.beautiHouse.order.service.impl;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.base.dwr.Data;
import com.lanlador.beautiHouse.base.dwr.DataPool;
import com.lanlador.beautiHouse.base.model.Page;
import com.lanlador.beautiHouse.base.model.PageQuery;
import com.lanlador.beautiHouse.base.service.impl.BaseService;
import com.lanlador.beautiHouse.member.dao.IRechargeInfoDao;
import com.lanlador.beautiHouse.member.model.MemberInfo;
import com.lanlador.beautiHouse.member.model.RechargeInfo;
import com.lanlador.beautiHouse.member.model.ServiceAddress;
import com.lanlador.beautiHouse.member.service.IMemberInfoService;
import com.lanlador.beautiHouse.member.service.IServiceAddressService;
import com.lanlador.beautiHouse.objectManager.model.AuntInfo;
import com.lanlador.beautiHouse.objectManager.model.ServiceCategory;
import com.lanlador.beautiHouse.objectManager.service.IAuntManagerService;
import com.lanlador.beautiHouse.objectManager.service.IServiceCategoryService;
import com.lanlador.beautiHouse.order.dao.IOrderInfoDao;
import com.lanlador.beautiHouse.order.dao.IOrderLogDao;
import com.lanlador.beautiHouse.order.model.OrderInfo;
import com.lanlador.beautiHouse.order.model.OrderLog;
import com.lanlador.beautiHouse.order.service.IOrderInfoService;
import com.lanlador.beautiHouse.order.service.IOrderLogService;
import com.lanlador.beautiHouse.system.model.RegionalInfo;
import com.lanlador.beautiHouse.system.model.SystemDictionary;
import com.lanlador.beautiHouse.system.model.UserInfo;
import com.lanlador.beautiHouse.system.service.IRegionalInfoService;
import com.lanlador.beautiHouse.system.service.ISystemDictionaryService;
import com.lanlador.beautiHouse.template.message.IMessageTemplateService;
import com.lanlador.beautiHouse.util.DateUtil;
import com.lanlador.beautiHouse.util.MessageUtils;
import com.lanlador.dictionary.Dictionary;
import com.lanlador.mrchabo.order.OrderDistributedEvent;
import com.lanlador.mrchabo.order.aunt.AuntCurrentState;
import com.lanlador.mrchabo.order.aunt.OrderAunt;
import com.lanlador.mrchabo.order.aunt.OrderAuntService;
import com.lanlador.mrchabo.order.remarks.item.OrderPaymentMode;
import com.lanlador.mrchabo.order.remarks.item.OrderStatus;
import com.lanlador.mrchabo.page.datagrid.Datagrid;
import com.google.gson.Gson;
import com.bravobex.address.Address;
import com.bravobex.order.worker.status.OrderWorkerStatusConstants;
import com.bravobex.order.worker.status.log.OrderWorkerStatusLog;
import com.bravobex.order.worker.status.log.OrderWorkerStatusLogService;
import com.bravobex.push.PushType;
import com.bravobex.push.getui.GeTuiPushServicer;
import com.bravobex.shortmessage.ShortMessageSendResult;
import com.bravobex.shortmessage.service.ShortMessageService;
import com.bravobex.ticket.Ticket;
import com.bravobex.ticket.TicketService;
import com.bravobex.util.TimeUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import net.sf.json.JSONArray;
import net.sf.json.JsonConfig;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 订单信息Service层
 */
@Service
@Transactional
public class OrderInfoService extends BaseService<OrderInfo> implements IOrderInfoService {
	/**
	 * Used only to log warnings when data a text message needs (address, service time, phone
	 * number) is missing.
	 */
	private static Logger LOG = Logger.getLogger(OrderInfoService.class);
	/**
	 * Used only to publish OrderDistributedEvent after a dispatch or re-dispatch.
	 */
	@Autowired
	private ApplicationContext applicationContext;

	@Autowired
	private IAuntManagerService auntManagerService;

	/**
	 * Push client; only saveDistributionInfo uses it, sending each worker a notification and a
	 * transmission with the order JSON.
	 */
	@Autowired
	private GeTuiPushServicer geTuiPushServicer;

	@Autowired
	private IMemberInfoService memberInfoService;

	@Autowired
	private IMessageTemplateService messageTemplateService;

	/**
	 * Manages the order-worker link rows: dispatch saves them, cancelOrder lists them, and
	 * payment, re-dispatch and amount entry call updateCancelAuntState with the order id.
	 */
	@Autowired
	private OrderAuntService orderAuntServicer;

	@Autowired
	private IOrderInfoDao orderInfoDao;

	@Autowired
	private IOrderLogDao orderLogDao;

	@Autowired
	private IOrderLogService orderLogService;

	@Autowired
    private OrderWorkerStatusLogService orderWorkerStatusLogService;

	/**
	 * Stores the RechargeInfo row that the payment paths write for the paying member.
	 */
	@Autowired
	private IRechargeInfoDao rechargeInfoDao;

	@Autowired
	private IRegionalInfoService regionalInfoService;

	@Autowired
	private IServiceAddressService serviceAddressService;

	@Autowired
	private IServiceCategoryService serviceCategoryService;

	/**
	 * Text-message sender; the dispatch, cancel and payment-notice paths check its result status,
	 * while offlinePay uses MessageUtils instead.
	 */
	@Resource
    private ShortMessageService shortMessageService;

	@Autowired
	private ISystemDictionaryService systemDictionaryService;

	@Autowired
	private TicketService ticketService;

	@Override
	public IBaseDao<OrderInfo> getDao() {
		// Hands BaseService's generic get, getOne, saveOrUpdate and executeHQL this DAO, so they
		// work on OrderInfo.
		return orderInfoDao;
	}

	@Override
	public Page<OrderInfo> getPageBy(PageQuery<OrderInfo> entity, HttpServletRequest request) {
		HttpSession session = request.getSession();
		// Stays "" when no user is in the session; then no query runs and the method returns null,
		// not an empty page.
		String customerServiceId = "";
		if (session.getAttribute("user") != null) {
			UserInfo userInfo = (UserInfo) session.getAttribute("user");
			customerServiceId = userInfo.getId();
		}
		StringBuffer hql = new StringBuffer("from OrderInfo o");
		StringBuffer whereHql = new StringBuffer();
		Page<OrderInfo> page = null;
		// Only with a session user id does the query run; the where clause starts with "1=1" so
		// every later filter can begin with " and".
		if (customerServiceId != "") {
			// 拼装查询条件
			whereHql.append(" where 1=1");
			// The probe entity: each non-empty field it carries adds one filter.
			OrderInfo orderInfo = entity.getProc();
			String auntName = "";
			String memberPhone = "";
			String orderId = null;
			Integer orderStatue = null;
			// A null probe adds no filters, so every order is returned, newest order date first.
			if (orderInfo != null) {
				// 单引号转义后再拼入HQL字符串常量
				orderId = StringUtils.replace(orderInfo.getId(), "'", "''");
				if (orderInfo.getAuntId() != null) {
					auntName = StringUtils.replace(orderInfo.getAuntId().getAuntName(), "'", "''");
				}
				if (orderInfo.getMember() != null) {
					memberPhone = StringUtils.replace(orderInfo.getMember().getPhone(), "'", "''");
				} 
				// The status filter needs both the status object and its id; either missing means
				// no status filter.
				if (orderInfo.getOrderStatue() != null && orderInfo.getOrderStatue().getId() != null) { 
					orderStatue = orderInfo.getOrderStatue().getId();
				}
				// Text filters match substrings: a phone probe of "138" matches every member phone
				// containing "138".
				if (StringUtils.isNotEmpty(auntName)) {
					whereHql.append(" and o.auntId.auntName like '%" + auntName + "%'");
				}
				if (StringUtils.isNotEmpty(memberPhone)) {
					whereHql.append(" and o.member.phone like '%" + memberPhone + "%'");
				}
				if(orderId != null && orderId != ""){
					whereHql.append(" and o.id like '%" + orderId + "%'");
				}
				if (orderStatue!=null) {
					// The status filter is an exact numeric match, unlike the like filters above.
					whereHql.append(" and o.orderStatueId = " + orderStatue);
				}
			}
			hql.append(whereHql.toString());
			hql.append(" order by orderDateTime desc");
			// The where clause is passed on its own as well as inside the full query.
			page = orderInfoDao.getPage("o", hql.toString(), whereHql.toString(), entity);
		}
		return page;
	}

	@Override
	public void changeOrderStatus(HttpSession session, OrderInfo orderInfo) {
		// The session must hold a "user"; its id becomes the log's actor.
		UserInfo user = (UserInfo) session.getAttribute("user");
		String orderId = orderInfo.getId();
		Integer changeOrderStatueId = orderInfo.getOrderStatueId();
		// 修改订单状态
		StringBuffer updateHQL = new StringBuffer();
		// Writes the new status id straight into the row without loading the entity; the id's
		// quotes are doubled so it stays inside its string literal.
		updateHQL.append("update OrderInfo set orderStatueId = ").append(changeOrderStatueId).append(" where id = '")
				.append(StringUtils.replace(orderId, "'", "''")).append("'");
		orderInfoDao.executeHQL(updateHQL.toString(), null);

		// Only the new state is logged here; previStat is left unset.
		OrderLog orderLog = new OrderLog();
		orderLog.setOrder(orderInfo.getId());
		orderLog.setPlatformType(114);// 客服平台
		// Operation time is server local time, in the form yyyy-MM-dd HH:mm:ss.
		String orderDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		orderLog.setOperateTime(orderDateTime);
		orderLog.setLastStat(orderInfo.getOrderStatueId());// 订单当前状态
		orderLog.setUserType(107);
		orderLog.setUserId(user.getId());
		orderLogDao.saveOrUpdate(orderLog); // 保存订单日志
	}

	/**
	 * Lists orders whose isOrdered flag is true, narrowed to one status id when one is given,
	 * earliest service date first; a null status returns every flagged order.
	 */
	@Override
	public List<OrderInfo> getUnallocatedOrders(String userId, Integer orderStatue) {
		StringBuffer selectHQL = new StringBuffer();
		selectHQL.append("from OrderInfo o where 1=1 and isOrdered = true ");
		if (orderStatue != null) {
			selectHQL.append(" and o.orderStatue.id = ").append(orderStatue);
		}
		selectHQL.append(" order by o.serviceDate asc");
		return orderInfoDao.getListByHQL(selectHQL.toString());
	}

	/**
	 * 从交易号中解析出订单ID和优惠券ID，然后更新订单支付成功状态。
	 * 
	 * @param out_trade_no
	 *            交易号，格式为“订单ID”或“订单ID_优惠券ID”
	 * @param total_fee
	 *            支付金额
	 * @param gmt_payment
	 *            支付时间
	 * @param paymentModeId
	 *            支付方式
	 */
	@Override
	public void updateOrderToPaidStatus(String out_trade_no, String total_fee, String gmt_payment,
			Integer paymentModeId) {
		// Example: "A1_7" gives order "A1" and ticket 7; "A1" gives no ticket; "A_B_7" splits into
		// three parts, so only "A" is used and no ticket is read.
		String[] tradeNoSplitedArray = out_trade_no.split("_");
		String orderId = tradeNoSplitedArray[0];
		Integer ticketId = null;
		if (tradeNoSplitedArray.length == 2) {
			// A non-numeric suffix throws NumberFormatException before any update runs.
			ticketId = Integer.parseInt(tradeNoSplitedArray[1]);
		}
		updateOrderToPaidStatus(orderId, ticketId, total_fee, gmt_payment, paymentModeId);
	}
	/**
	 * 根据订单ID更新订单支付成功状态，同时下线保姆的不可抢单状态，并记录支付信息到流水。
	 * 
	 * @param orderId
	 *            订单ID
	 * @param ticketId
	 *            优惠券ID，可为空
	 * @param total_fee
	 *            支付金额
	 * @param gmt_payment
	 *            支付时间
	 * @param paymentModeId
	 *            支付方式
	 */
	@Override
	public void updateOrderToPaidStatus(String orderId, Integer ticketId, String total_fee, String gmt_payment,
			Integer paymentModeId) {
		// total_fee is what was actually paid; a non-numeric value throws before the ticket or
		// order is touched.
		double paidUpAmount = Double.parseDouble(total_fee);
		double reduceAmount = 0.0;
		// The ticket's value is added back so amount holds the pre-discount total: paying 80 with
		// a 20 ticket stores amount 100, paidUpAmount 80, reduceAmount 20.
		if (ticketId != null) {
			Ticket ticket = ticketService.get(ticketId);
			// An unknown ticket id leaves reduceAmount at 0.0 and marks nothing used.
			if (ticket != null) {
				reduceAmount = ticket.getMoney();
				// The ticket is marked used before the order update runs.
				ticket.setIsUsed(true);
				ticketService.update(ticket);
			}
		}
		double amount = paidUpAmount + reduceAmount;
		StringBuffer orderUpdateHQLStringBuffer = new StringBuffer();
		orderUpdateHQLStringBuffer.append("update OrderInfo ");
		orderUpdateHQLStringBuffer.append("set orderStatue=34 ");
		orderUpdateHQLStringBuffer.append(new StringBuilder(", amount=").append(amount).append(" ").toString());
		orderUpdateHQLStringBuffer.append(new StringBuilder(", paidUpAmount=").append(paidUpAmount).append(" ").toString());
		orderUpdateHQLStringBuffer.append(new StringBuilder(", reduceAmount=").append(reduceAmount).append(" ").toString());
		orderUpdateHQLStringBuffer.append(new StringBuilder(" , paymentModeId=").append(paymentModeId).append(" ").toString());
		// 单引号转义后再拼入HQL字符串常量
		orderUpdateHQLStringBuffer.append(new StringBuilder(" , completeTime='").append(StringUtils.replace(gmt_payment, "'", "''")).toString());
		orderUpdateHQLStringBuffer.append(new StringBuilder("' where id='").append(StringUtils.replace(orderId, "'", "''")).append("'").toString());
		// The update does not load the order; it is fetched afterwards by id to reach its member,
		// worker, address and service.
		Serializable result = super.executeHQL(orderUpdateHQLStringBuffer.toString());
		OrderInfo orderInfo = new OrderInfo(orderId);
		OrderInfo orderInfo1 = this.getOne(orderInfo);
		// A null update result or an order that can't be reloaded ends the method here, with no
		// log, wallet row or message.
		if (result == null || orderInfo1 == null) {
			return;
		}
		orderAuntServicer.updateCancelAuntState(orderInfo1.getId());

		// The log uses the payment time as operation time and the member as actor.
		OrderLog orderLog = new OrderLog();
		orderLog.setOrder(orderInfo1.getId());
		orderLog.setPlatformType(41);
		orderLog.setOperateTime(gmt_payment);
		orderLog.setLastStat(OrderStatus.PAID_UP.getCode());// 已支付
		orderLog.setUserType(105);
		orderLog.setUserId(orderInfo1.getMemberId());
		orderLogDao.saveOrUpdate(orderLog); // 保存订单日志

		// 保存交易额到钱包
		RechargeInfo rechargeInfo = new RechargeInfo();
		// The wallet row needs a member: partyA reads the member's id two lines below.
		rechargeInfo.setMemberId(orderInfo1.getMember());
		rechargeInfo.setPlatformTypeId(new SystemDictionary(41));
		rechargeInfo.setTradingDate(gmt_payment);
		rechargeInfo.setCashType(new SystemDictionary(46));
		rechargeInfo.setPartyA(rechargeInfo.getMemberId().getId());
		rechargeInfo.setPartyB("系统平台");
		// The wallet records total_fee, the amount actually paid, not the ticket-inclusive amount.
		Double deductions = Double.parseDouble(total_fee);
		rechargeInfo.setMoney(deductions);
		rechargeInfoDao.save(rechargeInfo); 

		// 短信通知保姆
		try {
			// Exceptions while messaging are only printed, so a failed notice leaves the payment,
			// log and wallet rows in place.
			if (orderInfo1.getAuntId() != null) {
				AuntInfo auntInfo = orderInfo1.getAuntId();
				Map<String, String> paramMap = new HashMap<String, String>();
				// 1.获取付款方式
				String payModel = "";
				// A payment mode matching none of the four codes leaves the label empty in the
				// message.
				if(OrderPaymentMode.ALIPAY.getCode() == paymentModeId) {
					payModel = "支付宝支付";
				} else if(OrderPaymentMode.WEIXIN_PAY.getCode() == paymentModeId) {
					payModel = "微信支付";
				} else if(OrderPaymentMode.BALANCE_PAY.getCode() == paymentModeId) {
					payModel = "余额支付";
				} else if(OrderPaymentMode.OFFLINE_PAY.getCode() == paymentModeId) {
					payModel = "线下支付";
				}
				paramMap.put("paymentMode", payModel);
				// 2.获取实付款
				paramMap.put("money", "" + deductions);
				// 3.获取地址
				Address orderAddress = orderInfo1.getNewAddress();
				// Without a structured address no message is sent; only a warning is logged.
				if (orderAddress == null) {
					LOG.warn("订单服务地址不能为空，“订单已派发顾客通知短信”将不会被发送。");
				} else {
					// 4.获取服务地址
					paramMap.put("serviceAddress", orderAddress.getName());
					// 5.获取服务名称
					paramMap.put("serviceName", orderInfo1.getService().getServiceName());
					// 6.获取客户电话号码
					paramMap.put("clientPhoneNumber", orderInfo1.getMember().getPhone());
					// Template 123 is filled from paramMap; offlinePay and
					// sendPaymentCompletedMessage use the same template.
					String message = messageTemplateService.getMessage(Integer.valueOf(123), paramMap);
					String phoneNumber = auntInfo.getPhone();
					// The send result is not checked here.
					shortMessageService.send(phoneNumber, message);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 订单现金支付 
	 */
	@Override
	public Map<String, Object> offlinePay(OrderInfo orderInfo) {
		// "result" is 0 on success and 1 when the update or the reload fails.
		Map<String, Object> map = new HashMap<String, Object>();
		String date = DateUtil.convertToFullString(new Date());
		// The caller's deductions value becomes both the order amount and the wallet money;
		// paidUpAmount and reduceAmount are not written here.
		Double deductions = orderInfo.getDeductions();
		// completeTime is the server's current time, and paymentModeId is written as the quoted
		// literal 152.
		String hql = "update OrderInfo set orderStatue=34"+ " , amount="+ deductions + " , completeTime='"
				+ date + "'" + " , paymentModeId='" + 152 + "'" + " where id='"
				+ StringUtils.replace(orderInfo.getId(), "'", "''") + "'";
		Serializable errorresult = super.executeHQL(hql);
		OrderInfo entity = new OrderInfo(orderInfo.getId());
		OrderInfo orderInfo1 = this.getOne(entity);
		// The failure branch writes no log, wallet row or message.
		if (errorresult == null || orderInfo1 == null) {
			map.put("result", 1);
		} else {
			OrderLog orderLog = new OrderLog();
			orderLog.setOrder(orderInfo1.getId());
			orderLog.setPlatformType(41);
			String orderDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
			orderLog.setOperateTime(orderDateTime);
			// Unlike the online path, this log records both the previous and the new state.
			orderLog.setPreviStat(OrderStatus.ALLOCATED.getCode());// 待支付
			orderLog.setLastStat(OrderStatus.PAID_UP.getCode());// 已支付
			orderLog.setUserType(105);
			orderLog.setUserId(orderInfo1.getMemberId());
			orderLogDao.saveOrUpdate(orderLog); // 保存订单日志
			// Success is reported before the wallet save and messaging; a messaging error is
			// caught below and does not change it.
			map.put("result", 0);
			RechargeInfo rechargeInfo = new RechargeInfo();
			rechargeInfo.setMemberId(orderInfo1.getMember());// 会员ID
			rechargeInfo.setPlatformTypeId(new SystemDictionary(41));
			rechargeInfo.setTradingDate(date);
			rechargeInfo.setCashType(new SystemDictionary(46));
			rechargeInfo.setPartyA(rechargeInfo.getMemberId().getId());
			rechargeInfo.setPartyB("系统平台");
			rechargeInfo.setMoney(deductions);
			rechargeInfoDao.save(rechargeInfo);

			// 短信通知保姆
			try {
				// The worker gets a message only when the order has a worker and a structured
				// address.
				if (orderInfo1.getAuntId() != null) {
					AuntInfo auntInfo = orderInfo1.getAuntId();
					Map<String, String> paramMap = new HashMap<String, String>();
					// 1.获取付款方式
					paramMap.put("paymentMode", "现金当面支付");
					// 2.获取实付款
					paramMap.put("money", "" + deductions);
					// 3.获取地址
					Address orderAddress = orderInfo1.getNewAddress();
					if (orderAddress == null) {
						LOG.warn("订单服务地址不能为空，“订单已支付顾客通知短信”将不会被发送。");
					} else {
						// 4.获取服务地址
						paramMap.put("serviceAddress", orderAddress.getName());
						// 5.获取服务名称
						paramMap.put("serviceName", orderInfo1.getService().getServiceName());
						// 6.获取客户电话号码
						paramMap.put("clientPhoneNumber", orderInfo1.getMember().getPhone());
						String message = messageTemplateService.getMessage(Integer.valueOf(123), paramMap);
						String phoneNumber = auntInfo.getPhone();
						// Sends through MessageUtils and prints the raw reply to standard output;
						// nothing checks whether it succeeded.
						String xmlStr = MessageUtils.sendMessage(phoneNumber, message);
						System.out.println(xmlStr);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return map;
	}

	/**
	 * 按手机号查找会员，不存在则新建
	 * 
	 * @return member
	 */
	private MemberInfo getUnbeingnessCustomer(String customerTelephoneNumber, String customerName) {
		// Looks up a member by phone number through a probe built from the number.
		MemberInfo member = memberInfoService.getOne(new MemberInfo(customerTelephoneNumber));
		if (member == null) {
			// A new member gets an id of "m" followed by rand(), and the given phone.
			member = new MemberInfo("m" + memberInfoService.rand(), customerTelephoneNumber);
			member.setUserName(customerName);
			memberInfoService.save2(member).toString();
		} else {
			// An existing member's name is overwritten with the given name, null included.
			member.setUserName(customerName);
			memberInfoService.update(member);
		}
		return member;
	}

	/**
	 * 添加订单信息
	 */
	@Override
	public Map<String, Object> addOrder(UserInfo customerServicer, OrderInfo orderInfo) {
		// Starts as FAILURE; only reaching the end of the address branch sets SUCCESS.
		Map<String, Object> responseMap = new HashMap<String, Object>();
		responseMap.put("status", "FAILURE");
		MemberInfo customer = orderInfo.getMember();
		if (customer == null) {
			responseMap.put("info", "客户信息无法获取");
		} else {
			String customerPhoneNumber = customer.getPhone();
			if (StringUtils.isEmpty(customerPhoneNumber)) {
				responseMap.put("info", "客户电话号码不能为NULL或\"\"");
			} else {
				String userName = customer.getUserName();
				String phone = customer.getPhone();
				// Replaces the submitted customer with the stored or newly created member, so
				// memberId is a persisted id.
				customer = this.getUnbeingnessCustomer(phone, userName);
				String memberId = customer.getId();
				String regionalId = "";
				String cellName = "";
				String detailAddress = "";
				// With no address on the order nothing is saved and the status stays FAILURE, with
				// no "info" entry.
				if(orderInfo.getAddress() != null) {
					if(orderInfo.getAddress().getRegional() != null) {
						regionalId = orderInfo.getAddress().getRegional().getId();
					}
					if(orderInfo.getAddress().getCellName() != null) {
						cellName = orderInfo.getAddress().getCellName();
					}
					if(orderInfo.getAddress().getDetailAddress() != null) {
						detailAddress = orderInfo.getAddress().getDetailAddress();
					}
					// Every call saves a new ServiceAddress row, edits included; a missing region,
					// cell or detail is stored as "".
					String serviceAddressId = serviceAddressService.rand();
					ServiceAddress newServiceAddress = new ServiceAddress(serviceAddressId, cellName, detailAddress, memberId, regionalId);
					serviceAddressService.save2(newServiceAddress);
					
					// 判断是否新增
					String orderId = orderInfo.getId();
					// An empty id means a new order: status CREATED, a fresh id from rand() and
					// the current time; otherwise the submitted status, id and order time are
					// kept.
					boolean isNewOrder = StringUtils.isEmpty(orderId);
					Integer orderStatueId = isNewOrder ? OrderStatus.CREATED.getCode() : orderInfo.getOrderStatueId();
					String orderInfoId = isNewOrder ? rand() : orderId;
					String orderDateTime = isNewOrder ? TimeUtils.getCurrentStandardFormatterTime() : orderInfo.getOrderDateTime();
					ServiceCategory service = orderInfo.getService();
					String serviceId = null;
					if(service != null){
						serviceId = service.getId();
					}
					OrderInfo saveOrderInfo = new OrderInfo(orderInfoId, memberId, serviceAddressId, serviceId, orderDateTime, orderInfo.getMemo(), orderStatueId, orderInfo.getServiceDate());
					// New orders start with no worker; edits keep the submitted one.
					saveOrderInfo.setAunt(isNewOrder ? null : orderInfo.getAunt());
					String customerServicerId = customerServicer.getId();
					saveOrderInfo.setUserid(customerServicerId);
					saveOrderInfo.setUserAgent(orderInfo.getUserAgent());
					// Saved with ids only; the full address, member and service objects are
					// attached after, so the pushed JSON below carries them.
					super.saveOrUpdate(saveOrderInfo);
					saveOrderInfo.setAddress(newServiceAddress);
					saveOrderInfo.setMember(customer);
					ServiceCategory serviceCategory = serviceCategoryService.get(serviceId);
					saveOrderInfo.setService(serviceCategory);
					// Only new orders get a creation log and a broadcast; edits are saved
					// silently.
					if(isNewOrder) {
						OrderLog orderLog = new OrderLog();
						orderLog.setOrder(orderInfoId);
						orderLog.setPlatformType(114);// 客服平台
						orderLog.setOperateTime(orderDateTime);
						orderLog.setUserId(customerServicer.getId());// 客服人员id 
						orderLog.setUserType(107);
						orderLog.setLastStat(OrderStatus.CREATED.getCode());
						orderLogService.saveOrUpdate(orderLog); // 保存订单日志
						// The push result is ignored; the response is SUCCESS either way.
						this.pushOrderToCustomerServicer(saveOrderInfo);
					}
					responseMap.put("status", "SUCCESS");
				}
			}
		}
		return responseMap;
	}

	@Override
	public String pushOrderToCustomerServicer(String orderId) {
		// Loads the order by an id probe; an id with no order gives "failure".
		OrderInfo orderInfo = new OrderInfo();
		orderInfo.setId(orderId);
		orderInfo = this.getOne(orderInfo);
		boolean isSuccessed = this.pushOrderToCustomerServicer(orderInfo);
		return isSuccessed ? "success" : "failure";
	}

	@Override
	public boolean pushOrderToCustomerServicer(OrderInfo orderInfo) {
		// True means the data was queued, not that any client received it.
		boolean result = false;
		if (orderInfo != null) {
			JsonConfig jsonConfig = new JsonConfig();
			// Keeps json-lib's default property exclusions in force alongside the one named below.
			jsonConfig.setIgnoreDefaultExcludes(false);
			jsonConfig.setExcludes(new String[] { "orderWorkers" }); // OrderWorker.order 指回订单，json-lib 遇环即抛异常
			// fromObject on one bean gives a one-element array, so clients receive "[{...}]".
			JSONArray orderJSONArray = JSONArray.fromObject(orderInfo, jsonConfig);
			String orderJSON = orderJSONArray.toString();
			// The data carries the order JSON, the type "ORDER" and a page path, and goes to
			// DataPool as broadcast data.
			Data pushData = new Data(orderJSON, "ORDER", "/order/unallocatedOrder/index.do", null);
			DataPool.addBroadcastPushData(pushData);
			result = true;
		}
		return result;
	}

	/**
	 * 客服人员派发订单
	 */
	@Override
	public Map<String, String> saveDistributionInfo(UserInfo customerServer, ArrayList<OrderAunt> orderAuntList)
			throws Exception {

		// The list must be non-empty: its first entry supplies the order id and becomes the
		// order's main worker, and an empty list throws on get(0).
		Map<String, String> result = new HashMap<String, String>();
		// 客服人员
		String customerServerId = customerServer.getId();
		// 获取订单ID和保姆ID
		OrderAunt orderFirstAunt = orderAuntList.get(0);
		String orderId = orderFirstAunt.getOrderId(); // 订单ID
		String auntFirstId = orderFirstAunt.getAuntId(); // 保姆ID
		// 根据ID获取订单
		OrderInfo orderInfo = orderInfoDao.get(orderId);
		// Only an order still in CREATED status is dispatched; any other status returns failure
		// with an "info" reason and changes nothing.
		Integer orderStatueId = orderInfo.getOrderStatueId();
		int openOrderStatusCode = OrderStatus.CREATED.getCode();
		// 判断订单派单状态
		if (orderStatueId == openOrderStatusCode) { // 待分派
			orderInfo.setUserid(customerServerId);
			orderInfo.setAunt(auntFirstId);
			orderInfo.setOrderStatueId(OrderStatus.ALLOCATED.getCode());
			// The order moves to ALLOCATED and records the dispatching customer-service user
			// before the log and links are written.
			super.saveOrUpdate(orderInfo);
			OrderLog orderLog = new OrderLog();
			orderLog.setOrder(orderId);
			orderLog.setPlatformType(114);// 客服平台
			String orderDateTime = TimeUtils.getCurrentStandardFormatterTime();
			orderLog.setOperateTime(orderDateTime);
			orderLog.setUserType(107);
			orderLog.setUserId(customerServerId);
			int orderAllocatedStatusCode = OrderStatus.ALLOCATED.getCode();
			orderLog.setLastStat(orderAllocatedStatusCode); // 待响应
			StringBuffer auntNames = new StringBuffer(); // 将保姆ID替换成保姆姓名
			// Builds a comma-separated name list: workers A, B, C give "A,B,C"; the comma is added
			// even after a skipped null entry, so [A, null, C] gives "A,,C".
			for (int i = 0; i < orderAuntList.size(); i++) {
				if (orderAuntList.get(i) != null && !orderAuntList.get(i).equals("")) {
					String auntId = orderAuntList.get(i).getAuntId();
					AuntInfo aunt = new AuntInfo();
					aunt.setId(auntId);
					auntNames.append(auntManagerService.getOne(aunt).getAuntName());
				}
				if (i < orderAuntList.size() - 1) {
					auntNames.append(",");
				}
			}
			orderLog.setMemo(auntNames.toString());
			orderLogService.saveOrUpdate(orderLog); // 保存订单日志
			// Link rows are saved after the log, in list order.
			orderAuntServicer.save(orderAuntList); // 保存订单和保姆之间的关系对象

			Map<String, String> dataMap = new HashMap<String, String>();
			// 1.获取保姆姓名
			dataMap.put("auntNames", auntNames.toString());
			// 2.获取客户电话号码
			String memberPhone = orderInfo.getMember().getPhone();
			dataMap.put("clientPhoneNumber", memberPhone);
			// 3.获取服务时间
			String serviceDate = orderInfo.getServiceDate();
			dataMap.put("serviceTime", serviceDate);
			// 4.获取服务地址
			Address newAddress = orderInfo.getNewAddress();
			// An order with no structured address sends an empty service address.
			String serviceAddressDetail;
			if (newAddress == null) {
				serviceAddressDetail = "";
			} else {
				serviceAddressDetail = newAddress.getDetail();
			}
			dataMap.put("serviceAddress", serviceAddressDetail);
			// 5.获取服务名称
			dataMap.put("serviceName", orderInfo.getService().getServiceName());
			// 6.获取备注
			if (StringUtils.isNotEmpty(orderInfo.getMemo())) {
				dataMap.put("memo", orderInfo.getMemo());
			} else {
				dataMap.put("memo", "无");
			}

			// dataMap is reused for every worker; only "path" changes, so messages differ only by
			// each worker's route.
			for (OrderAunt orderAunt : orderAuntList) {
				// 7.获取服务线路
				String auntPath = orderAunt.getAuntPath();
				if (auntPath == null) {
					auntPath = "";
				}
				dataMap.put("path", auntPath);
				String message = messageTemplateService.getMessage(Integer.valueOf(128), dataMap);

				String auntId = orderAunt.getAuntId();
				AuntInfo auntInfo = auntManagerService.get(auntId);
				// The worker is marked BUSY before the message is sent.
				auntInfo.setCurrentState(new SystemDictionary(AuntCurrentState.BUSY.getCode()));
				auntManagerService.saveOrUpdate(auntInfo);
				String auntPhone = auntInfo.getPhone();
				ShortMessageSendResult shortMessageResponseResult = shortMessageService.send(auntPhone, message);
				// A failed send throws, so the transaction rolls back the order, log, links and
				// BUSY states, while messages already sent to earlier workers stay sent.
				if (!shortMessageResponseResult.getStatus()) {
					result.put("status", "failure");
					String info = shortMessageResponseResult.getInfo();
					throw new RuntimeException("短信发送失败，详细信息：" + info);
				} else {
					// "status" ends up describing the last send; with every send succeeding it is
					// "success".
					result.put("status", "success");
				}

				String workerId = auntInfo.getId();
				List<String> auntIds = new ArrayList<String>();
				auntIds.add(workerId);
				// 个推推送
				geTuiPushServicer.pushNotification(PushType.NewOrderPush, auntIds, message);
				String orderJSON = new Gson().toJson(orderInfo.toVO());
				geTuiPushServicer.pushTransmission(auntIds, orderJSON);
				// Each worker gets a status log marked as not yet responded.
				OrderWorkerStatusLog orderWorkerStatusLog = new OrderWorkerStatusLog(orderInfo.getId(), workerId, OrderWorkerStatusConstants.UNRESPONSIVE_ORDER);
				orderWorkerStatusLogService.save(orderWorkerStatusLog);
			}
			// The event is published only after every worker was messaged and pushed without
			// error.
			applicationContext.publishEvent(new OrderDistributedEvent(this, orderInfo, orderAuntList));
			return result;
		} else {
			result.put("status", "failure");
			result.put("info", "当前订单的状态不是待分配状态，所以订单不可派发。");
			return result;
		}
	}

	@Override
	public Map<String, String> saveReDistributionInfo(UserInfo customerServer, ArrayList<OrderAunt> orderAuntList)
			throws Exception {
		// Same steps as saveDistributionInfo, but with no status check, so an order in any status
		// is reassigned and set to ALLOCATED.
		Map<String, String> result = new HashMap<String, String>();
		// 客服人员
		String customerServerId = customerServer.getId();
		// 获取订单ID和保姆ID
		OrderAunt orderFirstAunt = orderAuntList.get(0);
		String orderId = orderFirstAunt.getOrderId(); // 订单ID
		String auntFirstId = orderFirstAunt.getAuntId(); // 保姆ID
		// 根据ID获取订单
		OrderInfo orderInfo = orderInfoDao.get(orderId);

		orderInfo.setUserid(customerServerId);
		orderInfo.setAunt(auntFirstId);
		orderInfo.setOrderStatueId(OrderStatus.ALLOCATED.getCode());
		super.saveOrUpdate(orderInfo);
		OrderLog orderLog = new OrderLog();
		orderLog.setOrder(orderId);
		orderLog.setPlatformType(114);// 客服平台
		String orderDateTime = TimeUtils.getCurrentStandardFormatterTime();
		orderLog.setOperateTime(orderDateTime);
		orderLog.setUserType(107);
		orderLog.setUserId(customerServerId);
		int orderAllocatedStatusCode = OrderStatus.ALLOCATED.getCode();
		orderLog.setLastStat(orderAllocatedStatusCode); // 待响应
		StringBuffer auntNames = new StringBuffer(); // 将保姆ID替换成保姆姓名
		for (int i = 0; i < orderAuntList.size(); i++) {
			if (orderAuntList.get(i) != null && !orderAuntList.get(i).equals("")) {
				String auntId = orderAuntList.get(i).getAuntId();
				AuntInfo aunt = new AuntInfo();
				aunt.setId(auntId);
				auntNames.append(auntManagerService.getOne(aunt).getAuntName());
			}
			if (i < orderAuntList.size() - 1) {
				auntNames.append(",");
			}
		}
		orderLog.setMemo(auntNames.toString());
		orderLogService.saveOrUpdate(orderLog); // 保存订单日志
		// Earlier workers' links are cancelled before the new list is saved, so the new workers
		// form the current assignment.
		orderAuntServicer.updateCancelAuntState(orderId); // 将订单之前的保姆取消
		orderAuntServicer.save(orderAuntList); // 保存订单和保姆之间的关系对象

		Map<String, String> dataMap = new HashMap<String, String>();

		// 1.获取保姆姓名
		dataMap.put("auntNames", auntNames.toString());
		// 2.获取客户电话号码
		String memberPhone = orderInfo.getMember().getPhone();
		dataMap.put("clientPhoneNumber", memberPhone);
		// 3.获取服务时间
		String serviceDate = orderInfo.getServiceDate();
		dataMap.put("serviceTime", serviceDate);
		// 4.获取服务地址
		StringBuffer serviceAddressStringBuffer = new StringBuffer();
		// The address is built from the ServiceAddress, not the structured address: region "X",
		// cell "Y", detail "Z" give "XYZ", with no separators and empty parts skipped.
		ServiceAddress orderServiceAddressaddress = orderInfo.getAddress();
		if (orderServiceAddressaddress != null) {
			RegionalInfo regional = orderServiceAddressaddress.getRegional();
			if (regional != null) {
				String regionalName = regional.getRegionalName();
				if (StringUtils.isNotEmpty(regionalName)) {
					serviceAddressStringBuffer.append(regionalName);
				}
			}
			String cellName = orderServiceAddressaddress.getCellName();
			if (StringUtils.isNotEmpty(cellName)) {
				serviceAddressStringBuffer.append(cellName);
			}
			String detailAddress = orderServiceAddressaddress.getDetailAddress();
			if (StringUtils.isNotEmpty(detailAddress)) {
				serviceAddressStringBuffer.append(detailAddress);
			}
		}
		dataMap.put("serviceAddress", serviceAddressStringBuffer.toString());
		// 5.获取服务名称
		dataMap.put("serviceName", orderInfo.getService().getServiceName());
		// 6.获取备注
		if (StringUtils.isNotEmpty(orderInfo.getMemo())) {
			dataMap.put("memo", orderInfo.getMemo());
		} else {
			dataMap.put("memo", "无");
		}

		// Unlike first dispatch, workers get only the text message and status log here, no pushes.
		for (OrderAunt orderAunt : orderAuntList) {
			// 7.获取服务线路
			String auntPath = orderAunt.getAuntPath();
			if (auntPath == null) {
				auntPath = "";
			}
			dataMap.put("path", auntPath);
			String message = messageTemplateService.getMessage(Integer.valueOf(128), dataMap);

			String workerId = orderAunt.getAuntId();
			AuntInfo auntInfo = auntManagerService.get(workerId);
			auntInfo.setCurrentState(new SystemDictionary(AuntCurrentState.BUSY.getCode()));
			auntManagerService.saveOrUpdate(auntInfo);
			String auntPhone = auntInfo.getPhone();
			ShortMessageSendResult shortMessageResponseResult = shortMessageService.send(auntPhone, message);
			if (!shortMessageResponseResult.getStatus()) {
				result.put("status", "failure");
				String info = shortMessageResponseResult.getInfo();
				throw new RuntimeException("短信发送失败，详细信息：" + info);
			} else {
				result.put("status", "success");
			}
			OrderWorkerStatusLog orderWorkerStatusLog = new OrderWorkerStatusLog(orderInfo.getId(), workerId, OrderWorkerStatusConstants.UNRESPONSIVE_ORDER);
			orderWorkerStatusLogService.save(orderWorkerStatusLog);
		}
		applicationContext.publishEvent(new OrderDistributedEvent(this, orderInfo, orderAuntList));
		return result;
	}

	/**
	 * 发送短信
	 * 
	 * @return shortMessageResponseResult
	 */
	@SuppressWarnings("unused")
	public ShortMessageSendResult sendToAunt(String phoneNumber, String content) {
		// Sends through MessageUtils directly rather than the injected shortMessageService.
		ShortMessageSendResult shortMessageResponseResult = MessageUtils.send(phoneNumber, content);
		return shortMessageResponseResult;
	}

	/**
	 * 更新订单信息
	 * 
	 * @param customerCarer
	 * @param newOrderInfo
	 */
	@Override
	public Map<String, Object> update(UserInfo customerCarer, OrderInfo newOrderInfo) {
		String id = newOrderInfo.getId();
		// Loads the stored order and copies only chosen fields onto it; the rest of the submitted
		// order is ignored.
		OrderInfo oldOrderInfo = this.get(id);
		oldOrderInfo.setUserid(customerCarer.getId());
		// 更新会员
		MemberInfo oldMember = oldOrderInfo.getMember();
		MemberInfo newMember = newOrderInfo.getMember();
		// Member name and phone are copied only when both the stored and the submitted member
		// exist.
		if (oldMember != null && newMember != null) {
			oldMember.setUserName(newMember.getUserName());
			oldMember.setPhone(newMember.getPhone());
		}
		// 更新服务地址
		ServiceAddress oldServiceAddress = oldOrderInfo.getAddress();
		ServiceAddress newServiceAddress = newOrderInfo.getAddress();
		if (oldServiceAddress != null && newServiceAddress != null) {
			// The region changes only when one is submitted; cell name and detail are overwritten,
			// null included.
			if (newServiceAddress.getRegional() != null) {
				oldServiceAddress.setRegionalId(newServiceAddress.getRegional().getId());
			}
			oldServiceAddress.setCellName(newServiceAddress.getCellName());
			oldServiceAddress.setDetailAddress(newServiceAddress.getDetailAddress());
		}
		// 更新订单信息
		ServiceCategory newService = newOrderInfo.getService();
		// The submitted order must carry a service, since its id is read without a null check.
		oldOrderInfo.setServiceId(newService.getId());
		oldOrderInfo.setServiceDate(newOrderInfo.getServiceDate());
		oldOrderInfo.setMemo(newOrderInfo.getMemo());
		super.saveOrUpdate(oldOrderInfo);
		Map<String, Object> result = new HashMap<String, Object>();
		// Reports success unconditionally once saveOrUpdate returns.
		result.put("status", "success");
		return result;
	}

	@Override
	public Datagrid<OrderInfo> getPage(UserInfo customerServer, Datagrid<OrderInfo> datagrid) {
		return orderInfoDao.getPage(customerServer, datagrid);
	}

	@Override
	public List<OrderInfo> getList(String customerServerId, OrderInfo orderInfo) {
		return orderInfoDao.getList(customerServerId, orderInfo);
	}

	@Override
	public Map<String, Object> saveOrderAmount(OrderInfo orderInfo) {
		Map<String, Object> resultMap = new HashMap<>();
		String id = orderInfo.getId();
		// The stored order takes the submitted amount and moves to PAID_UP.
		OrderInfo orderInfoPersistence = this.get(id);
		orderInfoPersistence.setAmount(orderInfo.getAmount());
		orderInfoPersistence.setOrderStatueId(OrderStatus.PAID_UP.getCode());
		// Set to true before the remaining steps run.
		resultMap.put("status", true);
		orderAuntServicer.updateCancelAuntState(id);
		OrderLog orderLog = new OrderLog();
		orderLog.setOrder(id);
		orderLog.setPlatformType(114);// 客服平台
		// Operation time and actor come from the submitted order, not the current time or the
		// session.
		orderLog.setOperateTime(orderInfo.getOrderDateTime());
		orderLog.setUserId(orderInfo.getUserid());
		orderLog.setUserType(107);
		orderLog.setLastStat(OrderStatus.PAID_UP.getCode());
		// The memo is the fixed text followed by the amount, e.g. an amount of 150.0 ends in
		// "150.0".
		orderLog.setMemo("订单录入金额：" + orderInfo.getAmount());
		orderLogService.saveOrUpdate(orderLog);
		return resultMap;
	}

	/*
	 * 通知服务人员订单被取消，然后将订单状态改为已取消
	 */
	@SuppressWarnings("unused")
	@Override
	public Map<String, String> cancelOrder(String orderId) throws Exception {
		// Three checks run in order: service date, structured address, then the customer-service
		// phone kept in a dictionary entry's memo; the first that fails returns failure with
		// "info" and nothing changes.
		Map<String, String> result = new HashMap<String, String>();
		OrderInfo orderInfo = orderInfoDao.get(orderId);
		Integer orderStatueId = orderInfo.getOrderStatueId();
		Map<String, String> dataMap = new HashMap<String, String>();
		// 3.获取服务时间
		String orderServiceDate = orderInfo.getServiceDate();
		if (StringUtils.isEmpty(orderServiceDate)) {
			LOG.warn("订单服务时间不能为空，“取消订单通知短信”将不会被发送。");
			result.put("status", "failure");
			result.put("info", "订单服务时间不能为空，“取消订单通知短信”将不会被发送。");
		} else {
			dataMap.put("serviceTime", orderServiceDate);
			// 4、获取服务地址
			// 判断如果服务地址为空,不继续往下做
			Address orderServiceAddress = orderInfo.getNewAddress();
			if (orderServiceAddress == null) {
				LOG.warn("订单服务地址不能为空，“取消订单通知短信”将不会被发送。");
				result.put("status", "failure");
				result.put("info", "订单服务地址不能为空，“取消订单通知短信”将不会被发送。");
			} else {
				dataMap.put("serviceAddress", orderServiceAddress.getName());
				// 5,获取客服电话号码
				SystemDictionary servicePhoneNumberDictionaryEntry = systemDictionaryService.get(Dictionary.ServicePhoneNumber.getId()); // 客服电话
				String servicePhoneNumber = null;
				if (servicePhoneNumberDictionaryEntry != null) {
					servicePhoneNumber = servicePhoneNumberDictionaryEntry.getMemo();
				}
				if (StringUtils.isEmpty(servicePhoneNumber)) {
					LOG.warn("客服电话号码不能为空，“取消订单通知短信”将不会被发送。");
					result.put("status", "failure");
					result.put("info", "客服电话号码不能为空，“取消订单通知短信”将不会被发送。");
				} else {
					dataMap.put("ServicePhone", servicePhoneNumber);
					// Only an ALLOCATED order notifies its linked workers, with template 141; an
					// order in any other status is cancelled without messages.
					int orderAllocatedStatusCode = OrderStatus.ALLOCATED.getCode();
					if (orderStatueId == orderAllocatedStatusCode) {
						OrderAunt entity = new OrderAunt();
						entity.setOrderId(orderId);
						List<OrderAunt> orderAuntList = orderAuntServicer.get(entity);
						for (OrderAunt orderAunt : orderAuntList) {
							// 2、获取服务线路
							String auntPath = orderAunt.getAuntPath();
							if (auntPath == null) {
								auntPath = "";
							}
							dataMap.put("path", auntPath);
							String message = messageTemplateService.getMessage(Integer.valueOf(141), dataMap);
							String auntId = orderAunt.getAuntId();
							AuntInfo auntInfo = auntManagerService.get(auntId);
							String auntPhone = auntInfo.getPhone();
							ShortMessageSendResult shortMessageResponseResult = shortMessageService.send(auntPhone, message);
							// A failed send throws before the log and status change, so the order
							// is not cancelled.
							if (!shortMessageResponseResult.getStatus()) {
								result.put("status", "failure");
								String info = shortMessageResponseResult.getInfo();
								throw new RuntimeException("短信发送失败，详细信息：" + info);
							} else {
								result.put("status", "success");
							}
						}
					}
					// The log's actor is the user id stored on the order.
					OrderLog orderLog = new OrderLog();
					orderLog.setOrder(orderId);
					orderLog.setPlatformType(114);// 客服平台
					orderLog.setOperateTime(TimeUtils.getCurrentStandardFormatterTime());
					orderLog.setUserId(orderInfo.getUserid());
					orderLog.setUserType(107);
					orderLog.setLastStat(OrderStatus.CANCELED.getCode());
					orderLogService.saveOrUpdate(orderLog);
					orderInfo.setOrderStatueId(OrderStatus.CANCELED.getCode());
					saveOrUpdate(orderInfo);
					result.put("status", "success");
				}
			}
		}
		return result;
	}

	@Override
	public Map<String, String> sendPaymentCompletedMessage(String orderId) {
		// Returns an empty map when the order is missing or has no worker.
		Map<String, String> result = new HashMap<String, String>();
		OrderInfo orderInfo = new OrderInfo(orderId);
		OrderInfo orderInfo1 = this.getOne(orderInfo);
		if (orderInfo1 == null) {
			return result;
		}
		try {
			if (orderInfo1.getAuntId() != null) {
				AuntInfo auntInfo = orderInfo1.getAuntId();
				Map<String, String> paramMap = new HashMap<String, String>();
				// The label is fixed and the money is the stored order amount.
				paramMap.put("paymentMode", "余额支付");
				paramMap.put("money", orderInfo1.getAmount() + "");
				// Address parts are joined with no separators; null parts are skipped.
				StringBuffer addressStringBuffer = new StringBuffer();
				if (orderInfo1.getAddress() != null) {
					ServiceAddress address = orderInfo1.getAddress();
					if (address != null) {
						RegionalInfo regional = address.getRegional();
						if (regional != null) {
							String regionalName = regional.getRegionalName();
							if (regionalName != null) {
								addressStringBuffer.append(regionalName);
							}
						}
						String cellName = address.getCellName();
						if (cellName != null) {
							addressStringBuffer.append(cellName);
						}
						String detailAddress = address.getDetailAddress();
						if (detailAddress != null) {
							addressStringBuffer.append(detailAddress);
						}
					}
				}
				paramMap.put("serviceAddress", addressStringBuffer.toString());
				paramMap.put("serviceName", orderInfo1.getService().getServiceName());
				paramMap.put("clientPhoneNumber", orderInfo1.getMember().getPhone());
				String message = messageTemplateService.getMessage(Integer.valueOf(123), paramMap);
				String phoneNumber = auntInfo.getPhone();
				// A failed send throws into the catch below, so the caller gets
				// {"status":"failure"} without the "info" text.
				ShortMessageSendResult shortMessageResponseResult = shortMessageService.send(phoneNumber, message);
				if (!shortMessageResponseResult.getStatus()) {
					result.put("status", "failure");
					String info = shortMessageResponseResult.getInfo();
					throw new RuntimeException("短信发送失败，详细信息：" + info);
				} else {
					result.put("status", "success");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
