/*
 * Follows the order list through login, status tabs, paging, refresh and a new booking against
 * WebServerStandIn. The reduced-order handler answers by query: status code 35 gives one finished
 * order and next_page_index=1 gives the last unfiltered page. Any other request gets the first
 * page with nextPageIndex 1, led by one extra order once the ordered flag is set. The test starts
 * with no member, so only the tabs load until the login broadcast.
 */
package com.android.app.beautyhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.app.beautyhouse.activity.MainActivity;
import com.android.app.beautyhouse.activity.MyOrders;
import com.android.app.beautyhouse.activity.oa.OwnerLogin;
import com.android.app.beautyhouse.app.InitApplication;
import com.android.app.beautyhouse.model.OrderDetailVo;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * My orders: status tabs from api/app/config, the paged list with load more, a tab's orders, pull to refresh,
 * reload after login and after a new order.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {
	private WebServerStandIn web;

	@After
	public void stop() {
		web.stop();
	}

	private static String order(String id, String name, int code, String status) {
		// Builds one order in the shape the list reads: item, service time, address and a status
		// code with its name.
		return "{\"id\":\"" + id + "\",\"item\":{\"id\":\"12338509918\",\"name\":\"" + name + "\"},\"service_time\":\"2026-12-20 09:00:00\","
				+ "\"address\":{\"id\":7,\"name\":\"光谷小区3栋\",\"detail\":\"武汉市洪山区光谷小区3栋\"},\"status\":{\"code\":" + code
				+ ",\"name\":\"" + status + "\"}}";
	}

	private static int orders(ListView list) {
		// The list count includes footer views such as the load-more row, so they are subtracted
		// to count orders only.
		return list.getCount() - list.getFooterViewsCount();
	}

	@Test
	public void ordersByStatusPagedAndReloaded() throws Exception {
		// When true, the first page starts with order o4, so a reload after a booking shows an
		// extra order.
		AtomicBoolean ordered = new AtomicBoolean();
		web = new WebServerStandIn()
				.reply("/api/app/config.do", "{\"status\":true,\"message\":\"获取配置成功\",\"data\":{\"orderStatus\":"
						+ "[{\"code\":33,\"name\":\"待付款\"},{\"code\":35,\"name\":\"已完成\"}]}}")
				.reply("/api/order/page/reduced.do", r -> "{\"status\":true,\"message\":\"获取订单成功\",\"data\":{\"items\":["
						+ (r.contains("order_status_code=35") ? order("o3", "地板保养", 35, "已完成") + "],\"nextPageIndex\":-1"
								: r.contains("next_page_index=1") ? order("o1", "钟点保洁", 33, "待付款") + "],\"nextPageIndex\":-1"
										: (ordered.get() ? order("o4", "新居开荒", 32, "已下单") + "," : "")
												+ order("o2", "钟点保洁", 33, "待付款") + "],\"nextPageIndex\":1")
						+ "}}");
		// No member is stored, so MyOrders sends the user to OwnerLogin and requests no orders.
		InitApplication.mSpUtil.setRegisteredUser(null);
		// MainActivity is built so its tab group can be checked after the booking broadcast.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		MyOrders orders = Robolectric.buildActivity(MyOrders.class).setup().get();
		assertEquals(OwnerLogin.class.getName(), shadowOf(orders).getNextStartedActivity().getComponent().getClassName());
		GridView tabs = orders.findViewById(R.id.grid);
		// Three tabs are drawn from the two config statuses; the last one shows the name of code
		// 35.
		StartAppTest.waitFor(() -> tabs.getChildCount() == 3);
		assertEquals("已完成", ((TextView) tabs.getChildAt(2).findViewById(R.id.text)).getText().toString());
		assertNull(web.last("GET /api/order/page/reduced.do"));

		HomeServicesTest.login();
		// After the helper login, the "loginSuccess" broadcast is what makes the screen load its
		// orders.
		orders.sendBroadcast(new Intent("loginSuccess"));
		ListView list = orders.findViewById(android.R.id.list);
		StartAppTest.waitFor(() -> orders(list) == 2); // the first page, then the next one as its end shows
		// The last request asked for page 1, as nextPageIndex 1 on the first page said.
		assertEquals("GET /api/order/page/reduced.do?user_id=m001&token=t001&next_page_index=1", web.last("GET"));
		assertEquals("待付款", ((TextView) list.getChildAt(1).findViewById(R.id.key_name_tv)).getText().toString());

		// Tab 2 filters by code 35, so the server returns only order o3.
		tabs.performItemClick(tabs.getChildAt(2), 2, 2);
		StartAppTest.waitFor(() -> orders(list) == 1);
		assertEquals("地板保养", ((TextView) list.getChildAt(0).findViewById(R.id.service_name_tv_present)).getText().toString());
		// Counting requests before the pull shows that the pull sent a new one.
		int asked = web.requests.size();
		HomeServicesTest.pullDown(list);
		StartAppTest.waitFor(() -> web.requests.size() > asked);
		// The refresh keeps the selected tab's status filter.
		assertTrue(web.last("GET").endsWith("&order_status_code=35"));

		ordered.set(true); // a booking saved: ServiceDetail tells MainActivity, which shows and reloads the orders
		orders.sendBroadcast(new Intent("orderss"));
		// Two requests after the count: the refresh and the broadcast reload. The reload is
		// unfiltered, as its result is o4 and o2 rather than the code 35 order.
		StartAppTest.waitFor(() -> orders(list) == 2 && web.requests.size() == asked + 2);
		list.setSelection(list.getCount() - 1); // scrolled to the end: the next page
		StartAppTest.waitFor(() -> orders(list) == 3);
		assertEquals(3, orders(list));
		// o4 leads the first page because ordered is now set.
		assertEquals("新居开荒", ((OrderDetailVo) list.getItemAtPosition(0)).getServiceItemVo().getName());
		// The booking broadcast also switched MainActivity to its orders tab.
		assertEquals(R.id.tabHost_Orders, ((android.widget.RadioGroup) main.findViewById(R.id.tabHost_radioGroup)).getCheckedRadioButtonId());
	}
}
