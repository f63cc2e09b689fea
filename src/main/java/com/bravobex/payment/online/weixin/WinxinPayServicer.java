/*
 * Handles a WeChat Pay result notification. The XML body is flattened into a name-sorted map, and
 * its signature is recomputed with the merchant key and compared. A successful result that has a
 * trade number and an attach value is then dispatched once per trade number, to VIP recharge,
 * ordinary recharge or order payment. Each outcome is answered with a WeChat-style XML reply
 * string.
 */
package com.bravobex.payment.online.weixin;

import com.lanlador.beautiHouse.member.service.IRechargeInfoService;
import com.lanlador.beautiHouse.order.model.OnlineTradeRecord;
import com.lanlador.beautiHouse.order.service.IOnlineTradeRecordService;
import com.lanlador.beautiHouse.order.service.IOrderInfoService;
import com.lanlador.beautiHouse.service.WebServiceConstant;
import com.lanlador.mrchabo.order.remarks.item.OrderPaymentMode;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import javax.annotation.Resource;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.xml.sax.SAXException;

/**
 * 微信 App 支付结果通知：校验签名（商户密钥见 weixinpay.properties），按 attach 处理充值或订单支付，
 * 同一交易单号只处理一次
 */
@Service
@Transactional
public class WinxinPayServicer {

	private static final Logger LOGGER = Logger.getLogger(WinxinPayServicer.class);

	/**
	 * Returned for every notification that passes the XML and signature checks, whether or not it
	 * led to any processing.
	 */
	private static final String SUCCESS_REPLY = "<xml><return_code><![CDATA[SUCCESS]]></return_code><return_msg><![CDATA[OK]]></return_msg></xml>";

	private static final String FAIL_REPLY = "<xml><return_code><![CDATA[FAIL]]></return_code><return_msg><![CDATA[%s]]></return_msg></xml>";

	@Resource
	private IOnlineTradeRecordService onlineTradeRecordService;

	@Resource
	private IOrderInfoService orderInfoService;

	@Resource
	private IRechargeInfoService rechargeInfoService;

	private final String merchantKey;

	public WinxinPayServicer() {
		Properties properties = new Properties();
		try (InputStream in = WinxinPayServicer.class.getClassLoader().getResourceAsStream("weixinpay.properties")) {
			if (in != null) {
				properties.load(in);
			}
		} catch (IOException e) {
			throw new IllegalStateException("读取 weixinpay.properties 出错", e);
		}
		// A JVM system property named weixinpay.key takes precedence over the file; if the file is
		// missing, only the system property can supply the key.
		merchantKey = System.getProperty("weixinpay.key", properties.getProperty("weixinpay.key"));
	}

	public String paidNotify(String notifyContentXML) {
		// TreeMap keeps the names sorted, and sign depends on that order.
		Map<String, String> params = new TreeMap<String, String>();
		try {
			SAXReader reader = new SAXReader();
			// A document carrying a DOCTYPE declaration fails to parse and gets the XML_ERROR
			// reply.
			reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Document document = reader.read(new StringReader(notifyContentXML));
			// Only direct children of the root are read, each stored under its element name with
			// trimmed text; if a name repeats, the last value wins.
			for (Object child : document.getRootElement().elements()) {
				Element element = (Element) child;
				params.put(element.getName(), element.getTextTrim());
			}
		} catch (DocumentException | SAXException | RuntimeException e) {
			LOGGER.warn("微信支付通知不是有效的 xml", e);
			return String.format(FAIL_REPLY, "XML_ERROR");
		}
		// A missing sign field never equals the computed value, so it also yields SIGN_ERROR.
		if (!sign(params).equals(params.get("sign"))) {
			return String.format(FAIL_REPLY, "SIGN_ERROR");
		}

		String outTradeNo = params.get("out_trade_no");
		String attach = params.get("attach");
		if (WebServiceConstant.WEIXIN_RESULT_CODE_SUCCESS.equals(params.get("result_code")) && StringUtils.isNotEmpty(outTradeNo)
				&& StringUtils.isNotEmpty(attach)) {
			OnlineTradeRecord record = new OnlineTradeRecord();
			record.setTrade_no(outTradeNo);
			// The trade record is saved before dispatching, so a repeat notification for the same
			// out_trade_no finds it and is acknowledged without another recharge or payment. A
			// runtime exception during dispatch rolls the save back with the transaction.
			if (onlineTradeRecordService.getOne(record) == null) {
				record.setContent(params.toString());
				onlineTradeRecordService.save(record);
				// 金额单位为分，转为元
				String totalFee = String.valueOf(Double.parseDouble(params.get("total_fee")) / 100);
				String timeEnd = params.get("time_end");
				switch (attach) {
				case WebServiceConstant.WEIXIN_SERVICE_TYPE_VIP_RECHARGE:
					// Recharges pass only the part of out_trade_no before the first underscore
					// (abc_17 gives abc), while order payment passes the whole value.
					rechargeInfoService.vipRecharge(outTradeNo.split("_")[0], totalFee, timeEnd);
					break;
				case WebServiceConstant.WEIXIN_SERVICE_TYPE_RECHARGE:
					rechargeInfoService.onlineRecharge(outTradeNo.split("_")[0], totalFee, timeEnd);
					break;
				case WebServiceConstant.WEIXIN_SERVICE_TYPE_ORDER_PAY:
					orderInfoService.updateOrderToPaidStatus(outTradeNo, totalFee, timeEnd, OrderPaymentMode.WEIXIN_PAY.getCode());
					break;
				// With an unknown attach value the trade record is still saved, so later
				// notifications for that trade are skipped as well.
				default:
					break;
				}
			}
		}
		return SUCCESS_REPLY;
	}

	/**
	 * 微信支付签名：非空参数（sign 除外）按名称排序拼成 k=v&amp;…&amp;key=商户密钥，取 MD5 大写
	 */
	public String sign(Map<String, String> sortedParams) {
		// sortedParams must iterate in name order, as the TreeMap from paidNotify does. Example:
		// a=1, b empty, c=3, sign=X gives a=1&c=3&key= followed by the merchant key, which is then
		// hashed.
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, String> entry : sortedParams.entrySet()) {
			if (!"sign".equals(entry.getKey()) && StringUtils.isNotEmpty(entry.getValue())) {
				text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
			}
		}
		text.append("key=").append(merchantKey);
		return DigestUtils.md5Hex(text.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8)).toUpperCase();
	}
}
