/*
 * Pays an order from the member's cash balance after a chain of checks, each returning its own
 * SystemCode: token, member, order ownership, order status, amount against price, then balance.
 * Only when every check passes does it lower the member's cash and mark the order paid with the
 * balance payment mode, both inside one Spring transaction.
 */
package com.bravobex.payment.online.balance;

import com.lanlador.beautiHouse.member.model.MemberInfo;
import com.lanlador.beautiHouse.member.service.IMemberInfoService;
import com.lanlador.beautiHouse.order.model.OrderInfo;
import com.lanlador.beautiHouse.order.service.IOrderInfoService;
import com.lanlador.mrchabo.order.remarks.item.OrderPaymentMode;
import com.lanlador.mrchabo.order.remarks.item.OrderStatus;
import com.bravobex.ticket.Ticket;
import com.bravobex.ticket.TicketService;
import com.bravobex.system.code.SystemCode;
import com.bravobex.util.TimeUtils;

import javax.annotation.Resource;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 余额在线支付：从会员余额扣款并将订单置为已支付
 */
@Service
@Transactional
public class BalancePaymentServicer {

	private static final Logger LOGGER = Logger.getLogger(BalancePaymentServicer.class);

	@Resource
	private IMemberInfoService memberInfoService;

	@Resource
	private IOrderInfoService orderInfoService;

	@Resource
	private TicketService ticketService;

	public SystemCode pay(String customerId, String token, String orderId, Double paymentAmount) {
		if (!memberInfoService.isValidToken(customerId, token)) {
			return SystemCode.Permission_Denied;
		}
		MemberInfo memberInfo = memberInfoService.get(customerId);
		if (memberInfo == null) {
			return SystemCode.People_Customer_Nonexist;
		}
		OrderInfo orderInfo = orderId == null ? null : orderInfoService.get(orderId);
		// An order that belongs to a different member is refused with the same code as a missing
		// order.
		if (orderInfo == null || !customerId.equals(orderInfo.getMemberId())) {
			return SystemCode.Order_Nonexist;
		}
		Integer orderStatusId = orderInfo.getOrderStatueId();
		if (orderStatusId != null && (orderStatusId == OrderStatus.PAID_UP.getCode() || orderStatusId == OrderStatus.EVALUATED.getCode())) {
			return SystemCode.Order_Payment_Repetition;
		}
		// A null status, a cancelled order, or a missing, zero or negative amount is a status
		// error; paid and evaluated orders were already turned away above as repeats.
		if (orderStatusId == null || orderStatusId == OrderStatus.CANCELED.getCode() || paymentAmount == null || paymentAmount <= 0) {
			return SystemCode.Order_Status_Error;
		}
		// 支付金额不少于服务价格减去会员一张可用优惠券的最大抵扣（app 只送来抵扣金额）
		Double price = orderInfo.getService() == null ? null : orderInfo.getService().getPrice();
		double deduction = 0;
		for (Ticket ticket : ticketService.getUseable(customerId, null)) {
			deduction = Math.max(deduction, ticket.getMoney() == null ? 0 : ticket.getMoney());
		}
		// Example: a price of 100 and a best coupon of 30 give a floor of 70, so 69.5 is refused.
		// With no coupons the floor is the full price, and a null price skips this check.
		if (price != null && paymentAmount < price - deduction) {
			return SystemCode.Order_Payment_Online_Balance_Failure;
		}
		// A null balance counts as 0, so any positive amount then fails as insufficient funds.
		double cash = memberInfo.getCash() == null ? 0 : memberInfo.getCash();
		if (cash < paymentAmount) {
			return SystemCode.Order_Payment_Online_Balance_Failure_NSF;
		}
		// The RuntimeException is logged and rethrown, so the transaction rolls back and the
		// balance deduction is not kept if marking the order paid fails.
		try {
			memberInfo.setCash(cash - paymentAmount);
			memberInfoService.update(memberInfo);
			// The cast on null fixes which updateOrderToPaidStatus overload is called.
			orderInfoService.updateOrderToPaidStatus(orderId, (Integer) null, String.valueOf(paymentAmount),
					TimeUtils.getCurrentStandardFormatterTime(), OrderPaymentMode.BALANCE_PAY.getCode());
		} catch (RuntimeException e) {
			LOGGER.warn("余额支付出错", e);
			throw e;
		}
		return SystemCode.Order_Payment_Online_Balance_Success;
	}
}
