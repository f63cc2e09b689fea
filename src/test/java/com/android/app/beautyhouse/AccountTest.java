/*
 * Robolectric test of the account screens against a local HTTP server that answers the user-detail
 * and useable-ticket paths; the test logs in first and stops the server afterward. It opens the
 * VIP balance and my-coupons screens from OwnerActivity and checks the request lines and list
 * rows. It then picks coupons on CouponsActivity and reads the COUPONS broadcast that carries the
 * choice.
 */
package com.android.app.beautyhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.android.app.beautyhouse.activity.CouponsActivity;
import com.android.app.beautyhouse.activity.MyCouponsActivity;
import com.android.app.beautyhouse.activity.OwnerActivity;
import com.android.app.beautyhouse.activity.oa.MemberVipYesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The owner's account: the VIP balance (MemberVipYesActivity, api/user/detail), my coupons (MyCouponsActivity)
 * and choosing a coupon to pay with (CouponsActivity), from api/customer/useable/ticket.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	private WebServerStandIn web;
	/**
	 * The ticket reply lambda reads this field at each request, so reassigning it later changes
	 * what the next screen loads.
	 */
	private String tickets = "[{\"id\":\"3\",\"money\":20.0,\"close_datetime\":\"2027-03-01\"},"
			+ "{\"id\":\"4\",\"money\":12.5,\"close_datetime\":\"2027-03-05\"}]";

	@Before
	public void webServer() throws Exception {
		web = new WebServerStandIn()
				.reply("/api/user/detail.do", "{\"status\":true,\"message\":\"获取详情成功\",\"data\":{\"id\":\"m001\",\"name\":\"张三\","
						+ "\"token\":\"t001\",\"phone\":\"13800000001\",\"glod\":5,\"cash\":\"88.5\"}}")
				.reply("/api/customer/useable/ticket.do", request -> tickets);
		HomeServicesTest.login();
	}

	@After
	public void stop() {
		web.stop();
	}

	@Test
	public void vipBalanceAndCoupons() throws Exception {
		OwnerActivity owner = Robolectric.buildActivity(OwnerActivity.class).setup().get();
		owner.findViewById(R.id.vip_yes_ll).performClick();
		MemberVipYesActivity vip = HomeServicesTest.opened(MemberVipYesActivity.class);
		TextView balance = vip.findViewById(R.id.balance_account_tv);
		// The balance loads asynchronously, so the test polls until the cash value 88.5 from the
		// detail reply appears.
		StartAppTest.waitFor(() -> "88.5".equals(balance.getText().toString()));
		assertEquals("88.5", balance.getText().toString());
		// The detail call carries user_id and token as query parameters, with the same id and
		// token that the detail reply returns.
		assertEquals("GET /api/user/detail.do?user_id=m001&token=t001", web.last("GET /api/user"));

		owner.findViewById(R.id.coupons).performClick();
		MyCouponsActivity mine = HomeServicesTest.opened(MyCouponsActivity.class);
		ListView mineList = mine.findViewById(R.id.couponslistview);
		StartAppTest.waitFor(() -> mineList.getChildCount() == 2);
		assertEquals("GET /api/customer/useable/ticket.do?customer_id=m001", web.last("GET /api/customer"));
		// Row 1 is the second ticket, so its close_datetime follows the 有效期至 prefix.
		assertEquals("有效期至 2027-03-05", ((TextView) mineList.getChildAt(1).findViewById(R.id.quantime)).getText().toString());

		CouponsActivity choose = Robolectric.buildActivity(CouponsActivity.class).setup().get(); // as the payment screen opens it
		ListView list = choose.findViewById(R.id.couponslistview);
		StartAppTest.waitFor(() -> list.getChildCount() == 2);
		// Position 1 selects the second ticket, id 4 worth 12.5, and the broadcast extras asserted
		// below carry those values.
		list.performItemClick(list.getChildAt(1), 1, 1);
		choose.findViewById(R.id.confirm).performClick();
		// Confirming finishes the screen, and the choice goes out as a broadcast with action
		// COUPONS.
		assertTrue(choose.isFinishing());
		Intent chosen = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.filter(it -> "COUPONS".equals(it.getAction())).findFirst().get();
		assertEquals("4", chosen.getStringExtra("couponsid"));
		// The third argument 0 is a zero delta, so 12.5 must match exactly.
		assertEquals(12.5, chosen.getDoubleExtra("couponsmoney", 0), 0);

		tickets = "[{\"id\":\"5\",\"money\":8.6,\"close_datetime\":\"2027-03-05\"}]"; // not rounded up to 9
		// A new screen fetches again and now receives only the one-ticket list.
		CouponsActivity again = Robolectric.buildActivity(CouponsActivity.class).setup().get();
		ListView one = again.findViewById(R.id.couponslistview);
		StartAppTest.waitFor(() -> one.getChildCount() == 1);
		one.performItemClick(one.getChildAt(0), 0, 0);
		again.findViewById(R.id.confirm).performClick();
		// The earlier COUPONS broadcast is still recorded, so reduce keeps the last one, the 8.6
		// choice.
		assertEquals(8.6, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.filter(it -> "COUPONS".equals(it.getAction())).reduce((first, last) -> last).get().getDoubleExtra("couponsmoney", 0), 0);
	}
}
