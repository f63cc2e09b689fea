/*
 * Pays orders on PaymentOrRechargeActivity, using houseWs for the SOAP tasks and a
 * WebServerStandIn for the offline payment and evaluation calls. Setup logs a member in and
 * recharges 100 through the same screen, so the test starts with that balance. order() saves a
 * fresh order through houseWs, and pay() opens its payment screen after closing any earlier one.
 * The test then walks through a coupon with balance, a WeChat attempt, WeChat's answer through
 * WXPayEntryActivity and an offline payment. It ends by evaluating the first order and leaving the
 * confirmation page.
 */
package com.android.app.beautyhouse;

import static com.android.app.beautyhouse.SoapScreens.answered;
import static com.android.app.beautyhouse.SoapScreens.text;
import static com.android.app.beautyhouse.SoapScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;

import com.android.app.beautyhouse.activity.gs.PaymentOrRechargeActivity;
import com.android.app.beautyhouse.activity.mem.MemberConfirmSupportActivity;
import com.android.app.beautyhouse.activity.order.DrawerStatusWaitActivity;
import com.android.app.beautyhouse.model.OrderInfo;
import com.android.app.beautyhouse.model.ServiceAddress;
import com.android.app.beautyhouse.model.ServiceCategory;
import com.android.app.beautyhouse.utils.SoapWebServiceInterface;
import com.android.app.beautyhouse.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.a.b;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Paying an order on PaymentOrRechargeActivity (as MyOrders opens it): the balance (task 20) with a coupon
 * (task 28); WeChat through its SDK, which does not pay here; WeChat's answer through WXPayEntryActivity
 * (task 30); offline (task 32, web server). Then the order is evaluated (task 31, web server) and the member
 * confirmation page is left.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
	private WebServerStandIn web;
	private String userId;
	/**
	 * Controllers of payment screens still open; open() leaves exactly one, at index 0.
	 */
	private final List<ActivityController<PaymentOrRechargeActivity>> screens = new ArrayList<>();

	@Before
	public void start() throws Exception {
		SoapScreens.start();
		// Built before login because its constructor points beautyhouse.api.url at itself; the two
		// replies are the ones the test then expects to end in success toasts.
		web = new WebServerStandIn().reply("/order/Service/offlinePay.do", "{\"result\":\"0\"}")
				.reply("/Service/Order/Evaluation/add.do", "{\"message\":\"\",\"result\":true}");
		userId = SoapScreens.login("13800000008").getId();
		// Type 3 opens the screen as a recharge; paying 100 here gives the 100.0 balance the first
		// payment screen shows.
		PaymentOrRechargeActivity recharge = open(new Intent().putExtra("paymentOrRechargeType", 3));
		((EditText) recharge.findViewById(R.id.pay_money_et)).setText("100");
		recharge.findViewById(R.id.confirm_btn).performClick();
		StartAppTest.waitFor(recharge::isFinishing);
	}

	@After
	public void stop() throws Exception {
		SoapScreens.stop();
		web.stop();
	}

	/** An order of 清洗窗帘 (￥15) saved through houseWs as the booking forms save it (task 8). */
	private String order() throws Exception {
		OrderInfo order = new OrderInfo();
		order.setRegisteredUserId(userId);
		ServiceCategory curtains = new ServiceCategory();
		curtains.setId("20843422762");
		order.setServiceCategory(curtains);
		ServiceAddress address = new ServiceAddress();
		address.setId(SoapScreens.address(userId, "保利花园5栋"));
		order.setServiceAddress(address);
		// saveOrderToJson answers with a map whose id entry is the new order's id.
		return (String) SoapWebServiceInterface.saveOrderToJson(RuntimeEnvironment.getApplication(), order).get("id");
	}

	/** Opens the payment screen; the user has left the earlier ones (closed, they take no more answers). */
	private PaymentOrRechargeActivity open(Intent intent) {
		// Each earlier controller goes through pause, stop and destroy before the list is cleared,
		// so only one payment screen is live at a time.
		for (ActivityController<PaymentOrRechargeActivity> left : screens) {
			left.pause().stop().destroy();
		}
		screens.clear();
		screens.add(Robolectric.buildActivity(PaymentOrRechargeActivity.class, intent).setup());
		return screens.get(0).get();
	}

	private PaymentOrRechargeActivity pay(String orderId) throws Exception {
		// Type 1 with an orderId opens the screen to pay that order; its balance is loaded by a
		// SOAP task whose dialog answered() waits out.
		PaymentOrRechargeActivity pay = open(new Intent().putExtra("paymentOrRechargeType", 1).putExtra("orderId", orderId));
		answered(); // the balance
		return pay;
	}

	/** Pays by the way at that place of the list: 0 balance, 1 WeChat, 2 offline. */
	private static void confirm(PaymentOrRechargeActivity pay, int way) throws Exception {
		((RadioButton) ((RadioGroup) pay.findViewById(R.id.pay_way_radio_group)).getChildAt(way)).setChecked(true);
		// The way is picked by position among the radio group's children, so a reordered layout
		// changes what 0, 1 and 2 mean.
		pay.findViewById(R.id.confirm_btn).performClick();
		StartAppTest.waitFor(pay::isFinishing);
	}

	@Test
	public void payByBalanceWechatAndOfflineThenEvaluate() throws Exception {
		String orderId = order();
		PaymentOrRechargeActivity pay = pay(orderId);
		// The 100 recharged in setup, before anything is paid.
		assertEquals("账户余额：100.0 元", text(pay, R.id.balance_account_tv));
		pay.findViewById(R.id.coupons).performClick();
		// The coupons screen is only started here; its answer is sent by hand below as the COUPONS
		// broadcast, limited to the app's package.
		assertEquals("com.android.app.beautyhouse.activity.CouponsActivity",
				shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
		// CouponsActivity's answer: the chosen coupon
		pay.sendBroadcast(new Intent("COUPONS").setPackage(pay.getPackageName()).putExtra("couponsid", "1")
				.putExtra("couponsmoney", 5d));
		// The coupon line shows the 5.0 off once the broadcast has been handled.
		StartAppTest.waitFor(() -> text(pay, R.id.coupons).contains("5.0"));
		((RadioButton) pay.findViewById(R.id.wx_pay)).setChecked(true);
		pay.findViewById(R.id.confirm_btn).performClick();
		// Choosing WeChat only reaches the SDK, which does not pay in this host, so the screen
		// stays open with the unpaid toast and can still pay another way.
		assertEquals("微信支付未完成，订单未支付", toast());
		assertFalse(pay.isFinishing());
		// The same screen then pays by balance, with the coupon still applied.
		confirm(pay, 0);
		assertEquals("支付成功", toast());
		// The balance is read from a new order's payment screen, and opening it also closes this
		// one.
		assertEquals("账户余额：90.0 元", text(pay(order()), R.id.balance_account_tv)); // 15 less the coupon's 5

		// WeChat's answer to a payment, as its client hands it to the app's callback screen
		PaymentOrRechargeActivity wechat = pay(order());
		Bundle resp = new Bundle();
		PayResp paid = new PayResp();
		// errCode 0 is WeChat's success code, written into the bundle by PayResp.toBundle.
		paid.errCode = 0;
		paid.toBundle(resp);
		String content = "weixin://pay";
		// The extras carry the WeChat client's package and message fields next to the response
		// bundle, as the callback screen receives them.
		Intent fromWx = new Intent().putExtras(resp).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
				.putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 1)
				.putExtra("_mmessage_appPackage", "com.tencent.mm")
				.putExtra("_mmessage_checksum", b.a(content, 1, "com.tencent.mm")).putExtra("_wxapi_command_type", 5);
		// WXPayEntryActivity finishes once it has handled the answer, and the open payment screen
		// then finishes with the success toast.
		assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, fromWx).setup().get().isFinishing());
		StartAppTest.waitFor(wechat::isFinishing);
		assertEquals("支付成功", toast());

		PaymentOrRechargeActivity offline = pay(order());
		// Position 2 pays offline through the web server.
		confirm(offline, 2);
		assertEquals("支付成功", toast());
		// The offline payment goes out as a GET that carries this screen's order id.
		assertTrue(web.last("GET /order/Service/offlinePay.do").contains("id=" + offline.getIntent().getStringExtra("orderId")));

		// The evaluation screen is opened directly with the first order's id and an aunt id.
		DrawerStatusWaitActivity evaluate = Robolectric.buildActivity(DrawerStatusWaitActivity.class,
				new Intent().putExtra("orderId", orderId).putExtra("auntId", "10000000001")).setup().get();
		((RadioButton) evaluate.findViewById(R.id.evaluate_content_normal)).setChecked(true);
		((RatingBar) evaluate.findViewById(R.id.ratingBar3)).setRating(4);
		((EditText) evaluate.findViewById(R.id.evaluate_content)).setText("很干净");
		evaluate.findViewById(R.id.submit_btn).performClick();
		StartAppTest.waitFor(evaluate::isFinishing);
		assertEquals("评价成功", toast());
		// Only the third rating bar was set to 4, and the test expects the other scores sent as 5
		// and the normal choice sent as totalEvaluationScore 2.
		assertTrue(web.last("GET /Service/Order/Evaluation/add.do").contains("&totalEvaluationScore=2&evaluationIds=1,2,3,4,5"
				+ "&evaluationScores=5,5,4,5,5&"));

		MemberConfirmSupportActivity confirmed = Robolectric.buildActivity(MemberConfirmSupportActivity.class,
				new Intent().putExtra("orderId", orderId)).setup().get();
		// The return button finishes the page and broadcasts ACTION_MSGCODE_ORDERID;
		// findFirst().get() throws if that broadcast was never sent.
		confirmed.findViewById(R.id.imgBtnReturn).performClick();
		assertTrue(confirmed.isFinishing());
		Intent told = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.filter(it -> "ACTION_MSGCODE_ORDERID".equals(it.getAction())).findFirst().get();
		// getIntExtra falls back to 0 when the extra is missing, so 3 shows it was set.
		assertEquals(3, told.getIntExtra("msgCode", 0));
	}
}
