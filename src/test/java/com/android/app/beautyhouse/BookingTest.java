/*
 * Books services through SoapScreens, whose start() and stop() bracket each test. start() also
 * logs in a member and registers an address whose id lands in the static address field. open()
 * reaches a booking form from the all-services screen, and timeAndAddress() fills the time and
 * hands over the address. submit() waits for the form to finish and opens the order status screen.
 * Tests check the validation toasts, the status ids read back from order_info, and a submission
 * refused for an unknown member id.
 */
package com.android.app.beautyhouse;

import static com.android.app.beautyhouse.SoapScreens.back;
import static com.android.app.beautyhouse.SoapScreens.next;
import static com.android.app.beautyhouse.SoapScreens.text;
import static com.android.app.beautyhouse.SoapScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import com.android.app.beautyhouse.activity.AuntInfoActivity;
import com.android.app.beautyhouse.activity.NotOpenActivity;
import com.android.app.beautyhouse.activity.gs.GsBabySitterActivity;
import com.android.app.beautyhouse.activity.gs.GsCleanToolsActivity;
import com.android.app.beautyhouse.activity.gs.GsIndividualNeedsActivity;
import com.android.app.beautyhouse.activity.gs.GsViewFullServiceActivity;
import com.android.app.beautyhouse.activity.gs.GsViewTemporaryCleanActivity;
import com.android.app.beautyhouse.activity.order.OrderStatusCommitActivity;
import com.android.app.beautyhouse.app.InitApplication;
import com.android.app.beautyhouse.model.RegisteredUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Booking from the all-services menu: a form without time or address is refused with its message, an order houseWs
 * refuses leaves the form open; the nanny form
 * picks an aunt (task 22), the cleaning form its tools and needs; the order is saved on the web server's order list
 * (task 8), waiting for dispatch, and shown on OrderStatusCommitActivity, where it can be cancelled (task 9). The
 * price hint opens NotOpenActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {
	private static String address;

	@Before
	public void start() throws Exception {
		SoapScreens.start();
		address = SoapScreens.address(SoapScreens.login("13800000003").getId(), "万科城市花园3栋2单元");
	}

	@After
	public void stop() throws Exception {
		SoapScreens.stop();
	}

	/**
	 * Builds a fresh all-services screen on every call; form must be the activity the given button
	 * starts, or next() cannot return it.
	 */
	private static <T extends Activity> T open(int button, Class<T> form) {
		GsViewFullServiceActivity all = Robolectric.buildActivity(GsViewFullServiceActivity.class).setup().get();
		all.findViewById(button).performClick();
		return next(all, form);
	}

	/** Picks the time on the form's picker and an address the way AddAddressActivity hands it over. */
	private static void timeAndAddress(Activity form) {
		// Opens the time picker and accepts its preset value with the OK button.
		form.findViewById(R.id.time_ll).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.alertOk_btn).performClick();
		// commit() writes synchronously, so both values are stored before the broadcast below is
		// handled.
		form.getSharedPreferences("info", 0).edit().putString("address", "万科城市花园3栋2单元")
				.putString("address_id", address).commit();
		// The "setaddress" broadcast makes the form read the address from prefs; idling the main
		// looper delivers it before the caller goes on.
		form.sendBroadcast(new Intent("setaddress"));
		ShadowLooper.idleMainLooper();
	}

	private static OrderStatusCommitActivity submit(Activity form) throws Exception {
		form.findViewById(R.id.commit_order_btn).performClick();
		// The form finishes only after the server accepts the order, so the test waits for it
		// before looking for the status screen.
		StartAppTest.waitFor(form::isFinishing);
		return next(form, OrderStatusCommitActivity.class);
	}

	@Test
	public void nannyWithAnAuntIsBookedAndCancelled() throws Exception {
		GsBabySitterActivity sitter = open(R.id.hour_nanny_btn, GsBabySitterActivity.class);
		assertEquals("钟点保姆", text(sitter, R.id.tvTitle));
		// Validation runs in a fixed order: with nothing chosen the time is asked for first, and
		// only after a time is set is the address asked for.
		sitter.findViewById(R.id.commit_order_btn).performClick();
		assertEquals("请选择服务时间", toast());
		sitter.findViewById(R.id.time_ll).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.alertOk_btn).performClick();
		sitter.findViewById(R.id.commit_order_btn).performClick();
		assertEquals("请选择服务地址", toast());

		sitter.findViewById(R.id.aunt_info_btn).performClick();
		AuntInfoActivity aunts = next(sitter, AuntInfoActivity.class);
		ListView list = (ListView) aunts.findViewById(R.id.aunt_info_lv);
		// The aunt list is filled after the server answers, so the test waits for the adapter.
		StartAppTest.waitFor(() -> list.getAdapter() != null);
		assertEquals(1, list.getAdapter().getCount()); // 女, 30~35 岁, 一星以上
		// Choosing row 0 returns the aunt to the nanny form, whose name field then shows her.
		list.performItemClick(null, 0, 0);
		back(sitter, aunts);
		assertEquals("姓名： 张阿姨", text(sitter, R.id.aunt_name_tv));

		timeAndAddress(sitter);
		OrderStatusCommitActivity done = submit(sitter);
		assertEquals("钟点保姆", text(done, R.id.service_name_tv));
		assertEquals("万科城市花园3栋2单元", text(done, R.id.service_address_tv));
		String orderId = done.getIntent().getStringExtra("orderId");
		// The saved order row must hold status id 32 and the address registered in start().
		assertEquals("32", SoapScreens.value("SELECT orderStatueId FROM order_info WHERE id = ? AND newAddressId = ?", orderId, address));

		done.findViewById(R.id.cancel_order_tv).performClick();
		// The left dialog button confirms the cancel; the status screen finishes only once the
		// server has answered.
		ShadowDialog.getLatestDialog().findViewById(R.id.CustomAlertDialogLeftBtn).performClick();
		StartAppTest.waitFor(done::isFinishing);
		assertEquals("取消订单成功！", toast());
		// After cancelling, the same row holds status id 78.
		assertEquals("78", SoapScreens.value("SELECT orderStatueId FROM order_info WHERE id = ?", orderId));
	}

	@Test
	public void cleaningWithToolsAndNeedsIsBooked() throws Exception {
		GsViewTemporaryCleanActivity clean = open(R.id.regular_clean_BT, GsViewTemporaryCleanActivity.class);
		clean.findViewById(R.id.reserve_hint_TV).performClick();
		NotOpenActivity price = next(clean, NotOpenActivity.class);
		assertEquals("价格说明", text(price, R.id.tvTitle));
		// The price hint loads a page bundled under resource/reservePage instead of fetching from
		// the server.
		assertEquals("resource/reservePage/booking2-2.html",
				shadowOf((WebView) price.findViewById(R.id.webView)).getLastLoadedUrl());

		clean.findViewById(R.id.consumables_rl).performClick();
		GsCleanToolsActivity tools = next(clean, GsCleanToolsActivity.class);
		((GridView) tools.findViewById(R.id.GridView)).performItemClick(null, 1, 1);
		back(clean, tools);
		assertEquals("阿姨代买\n凭发票支付", text(clean, R.id.consumables_tv));

		clean.findViewById(R.id.individual_needs_rl).performClick();
		GsIndividualNeedsActivity needs = next(clean, GsIndividualNeedsActivity.class);
		// Choosing one need and pressing the sure button returns to the form; only the flow is
		// checked, not the stored need.
		needs.findViewById(R.id.need2_btn).performClick();
		needs.findViewById(R.id.sure_btn).performClick();
		back(clean, needs);

		timeAndAddress(clean);
		// a member the web server does not know: the order is refused, the form stays
		RegisteredUser member = InitApplication.mSpUtil.getRegisteredUser();
		RegisteredUser unknown = new RegisteredUser();
		// Id "1" belongs to no member the server knows, so it refuses the order.
		unknown.setId("1");
		InitApplication.mSpUtil.setRegisteredUser(unknown);
		clean.findViewById(R.id.commit_order_btn).performClick();
		// The refused form stays open, so submit()'s wait for finishing cannot be used; answered()
		// waits for the server's reply instead.
		SoapScreens.answered();
		assertEquals("订单提交失败！", toast());
		// Restoring the member lets the second submit go through with the same time and address.
		InitApplication.mSpUtil.setRegisteredUser(member);
		OrderStatusCommitActivity done = submit(clean);
		assertEquals("定期保洁", text(done, R.id.service_name_tv));
	}
}
