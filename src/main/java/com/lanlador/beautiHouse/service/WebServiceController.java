/*
 * Receives WeChat payment notifications at /Service/weixinpay and books each successful, correctly
 * signed trade once. The request parameters are flattened into a string map, and the map is
 * checked against the sign value computed by WinxinPayServicer. An OnlineTradeRecord keyed by
 * out_trade_no serves as the duplicate guard. The attach value then routes the amount either to a
 * recharge in IRechargeInfoService or to marking an order paid in IOrderInfoService. The trade
 * record is saved only after that step.
 */
package com.lanlador.beautiHouse.service;

import com.lanlador.beautiHouse.member.service.IRechargeInfoService;
import com.lanlador.beautiHouse.order.model.OnlineTradeRecord;
import com.lanlador.beautiHouse.order.service.IOnlineTradeRecordService;
import com.lanlador.beautiHouse.order.service.IOrderInfoService;
import com.bravobex.payment.online.weixin.WinxinPayServicer;
import com.lanlador.mrchabo.order.remarks.item.OrderPaymentMode;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 第三方交易成功回调controller
 */

@Controller
@RequestMapping("/Service")
public class WebServiceController {

	@Autowired
	private IOnlineTradeRecordService onlineTradeRecordService;
	@Autowired
	private IOrderInfoService orderInfoService;
	@Autowired
	private IRechargeInfoService rechargeInfoService;
	@Autowired
	private WinxinPayServicer winxinPayServicer;

	// 微信支付回调接口
	@RequestMapping("/weixinpay")
	@ResponseBody
	public String weixinpay(HttpServletRequest req) {
		// Flattens the servlet parameter map (name to String[]) into name to single string,
		// because the sign check and the lookups below need plain string values.
		Map<String, String> params = new HashMap<String, String>();
		Map requestParams = req.getParameterMap();
		for (Iterator iter = requestParams.keySet().iterator(); iter.hasNext();) {
			String name = (String) iter.next();
			String[] values = (String[]) requestParams.get(name);
			String valueStr = "";
			for (int i = 0; i < values.length; i++) {
				// Joins repeated values with commas and puts none after the last one, e.g. values
				// ["a","b"] give "a,b" and a single value stays unchanged.
				valueStr = (i == values.length - 1) ? valueStr + values[i]
						: valueStr + values[i] + ",";
			}
			params.put(name, valueStr);
		}
		System.out.println(params);
		String result_code = params.get("result_code");  // 交易结果
		String total_fee = params.get("total_fee"); // 交易金额（单位为分）
		String out_trade_no = params.get("out_trade_no"); // 交易单流水号
		String time_end = params.get("time_end"); // 交易结束时间（格式地这样一种：20131223111230）
		String attach = params.get("attach"); // 是否是线上充值或者订单支付或者vip序卡充值

		// 签名正确、交易成功，并且该交易尚无记录（第一次回传），才执行后续逻辑，避免重复回调引起的重复执行
		if (result_code != null && result_code.equals(WebServiceConstant.WEIXIN_RESULT_CODE_SUCCESS)
				&& winxinPayServicer.sign(new TreeMap<String, String>(params)).equals(params.get("sign"))) {
			// A probe entity carrying only the trade number. getOne on it finding a row means this
			// notification was already booked.
			OnlineTradeRecord entity = new OnlineTradeRecord();
			// The full out_trade_no is stored before the underscore split below, so the duplicate
			// key is always the complete number WeChat sent.
			entity.setTrade_no(out_trade_no);
			if (onlineTradeRecordService.getOne(entity) == null && (attach != null && !"".equals(attach))) {
				// Converts fen to yuan as a decimal string, e.g. "1999" becomes "19.99" and "100"
				// becomes "1.0".
				total_fee = String.valueOf(Double.parseDouble(total_fee) / 100); // 分转元
				switch (attach) {
				case WebServiceConstant.WEIXIN_SERVICE_TYPE_VIP_RECHARGE:
					// Keeps the text before the first underscore, e.g. "R1001_7" becomes "R1001".
					// A number without an underscore passes through whole.
					out_trade_no = out_trade_no.split("_")[0];
					rechargeInfoService.vipRecharge(out_trade_no, total_fee, time_end);
					break;
					
				case WebServiceConstant.WEIXIN_SERVICE_TYPE_RECHARGE:
					out_trade_no = out_trade_no.split("_")[0];
					rechargeInfoService.onlineRecharge(out_trade_no, total_fee, time_end);
					break;

				// Order payments pass out_trade_no unsplit, together with the WeChat payment-mode
				// code.
				case WebServiceConstant.WEIXIN_SERVICE_TYPE_ORDER_PAY:
					orderInfoService.updateOrderToPaidStatus(out_trade_no, total_fee, time_end, OrderPaymentMode.WEIXIN_PAY.getCode());
					break;
				// An unrecognised attach books nothing, but execution still reaches the record
				// save below.
				default:
					break;
				}
				// 入账之后才记下交易，入账失败时微信重发的通知还会处理
				entity.setContent(params.toString());
				onlineTradeRecordService.save(entity);
			}
		}
		// This same body is returned on every path that completes, including a failed sign check
		// and a duplicate notification.
		return WebServiceConstant.WEIXIN_RESULT_CODE_SUCCESS;
	}



}
