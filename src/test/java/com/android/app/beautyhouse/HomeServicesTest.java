/*
 * Checks the home screen and the booking path from a service against WebServerStandIn. It answers
 * with canned JSON for cities, ads, items, categories, item parameters, item detail, saved
 * addresses and order saving. Two handlers vary with the request: the main item list answers by
 * city_id, and the category list adds a second category from its second call on, which makes a
 * pull to refresh visible. login(), opened() and pullDown() are package helpers that other test
 * classes call too. Each next screen is built by hand from the intent the app started.
 */
package com.android.app.beautyhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.app.beautyhouse.activity.AllServiceActivity;
import com.android.app.beautyhouse.activity.HomePageActivity;
import com.android.app.beautyhouse.activity.OpenCityActivity;
import com.android.app.beautyhouse.activity.gs.AddAddressActivity;
import com.android.app.beautyhouse.activity.gs.ServiceDetail;
import com.android.app.beautyhouse.activity.gs.ServiceItemDetail;
import com.android.app.beautyhouse.app.InitApplication;
import com.android.app.beautyhouse.model.RegisteredUser;
import com.android.app.beautyhouse.model.ServiceItemVo;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Home (cities, ads, service grid; choosing a city reloads the grid) and all services (pull to refresh) →
 * service detail with its parameters → item detail, booking by api/order with a picked address and time.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeServicesTest {
	private WebServerStandIn web;

	@Before
	public void webServer() throws Exception {
		// Counts category-list calls for one test; the first call returns one category and every
		// later call two.
		AtomicInteger categoryCalls = new AtomicInteger();
		web = new WebServerStandIn()
				.reply("/api/citys/open.do", "[{\"id\":\"420100\",\"name\":\"武汉\",\"isCurrent\":true},"
						+ "{\"id\":\"310100\",\"name\":\"上海\",\"isCurrent\":false}]")
				.reply("/api/advertisement/list.do", "[{\"id\":1,\"name\":\"新居开荒八折\",\"mini_logo_uri\":\"ad.png\"}]")
				.reply("/api/item/list/main.do", r -> "{\"status\":true,\"message\":null,\"data\":[{\"id\":\""
						+ (r.contains("city_id=310100") ? "18181630679\",\"name\":\"新居开荒" : "12338509918\",\"name\":\"钟点保洁")
						+ "\",\"price\":\"30\",\"price_decr\":\"30元/小时\"}]}")
				.reply("/api/item/category/list.do", r -> "[{\"id\":\"1\",\"name\":\"保洁\",\"mountedItems\":[{\"id\":\"12338509918\","
						+ "\"name\":\"钟点保洁\",\"price_decr\":\"30元/小时\"}],\"isContainSubitem\":true}"
						+ (categoryCalls.incrementAndGet() > 1 ? ",{\"id\":\"2\",\"name\":\"保姆\",\"mountedItems\":[]}" : "") + "]")
				.reply("/api/order/item/parameter.do", "{\"status\":true,\"message\":null,\"data\":\"[{id : '1',type : 'time',"
						+ "validate : 'require',tips : '请选择服务时间'},{id : '2',type : 'address',validate : 'require',tips : '请输入地址'},"
						+ "{id : '3',type : 'textarea',validate : 'maxSize[100]',tips : '其它需求及提醒请填写在这里'}]\"}")
				.reply("/api/item/detail.do", "\"<p>钟点保洁：\\\"两小时起\\\"</p>\"")
				.reply("/address/list.do", "{\"status\":true,\"message\":\"\",\"data\":[{\"id\":7,\"name\":\"光谷小区3栋\","
						+ "\"detail\":\"武汉市洪山区光谷小区3栋\",\"peopleId\":\"m001\",\"createTime\":1700000000000,"
						+ "\"latitude\":30.5,\"longitude\":114.4,\"isLogicDelete\":false}]}")
				.reply("/api/order.do", "{\"status\":true,\"message\":\"订单已保存\",\"data\":null}");
	}

	@After
	public void stop() {
		web.stop();
	}

	/** A logged-in member as OwnerLogin leaves it: the stored member and user_id/token in prefs "info". */
	static void login() {
		// Besides the stored member, user_id m001 and token t001 go into prefs "info"; the tests
		// compare request query strings against these values.
		RegisteredUser user = new RegisteredUser();
		user.setId("m001");
		user.setPhone("13800000001");
		InitApplication.mSpUtil.setRegisteredUser(user);
		RuntimeEnvironment.getApplication().getSharedPreferences("info", 0).edit()
				.putString("user_id", "m001").putString("token", "t001").commit();
	}

	/** Opens the screen the app last started, as the device would. */
	static <T extends Activity> T opened(Class<T> screen) {
		Intent intent;
		do {
			// Each call removes an intent from the application's queue, and intents for other
			// screens are thrown away. Screens must therefore be opened in the order they were
			// started.
			intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		} while (intent != null && !screen.getName().equals(intent.getComponent().getClassName()));
		// Fails if the queue runs out before an intent for the wanted class appears.
		assertNotNull(screen.getSimpleName() + " started", intent);
		// Building with the started intent passes its extras on to the screen.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** A finger pulling the list down from its top. */
	static void pullDown(View list) {
		// Only a down at y 10 and an up at y 400, 300 ms later, reach the list's onTouchEvent,
		// with no move events between them.
		long now = SystemClock.uptimeMillis();
		list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.onTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, 10, 400, 0));
	}

	/**
	 * Reads the name from the adapter's item rather than from a drawn cell, so cells need not be
	 * laid out.
	 */
	private static String service(GridView grid, int i) {
		return ((ServiceItemVo) grid.getAdapter().getItem(i)).getName();
	}

	@Test
	public void choosingACityReloadsTheServiceGrid() throws Exception {
		HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
		GridView grid = home.findViewById(R.id.gridview);
		StartAppTest.waitFor(() -> grid.getAdapter() != null);
		assertEquals("武汉", ((TextView) home.findViewById(R.id.morecity)).getText().toString());
		assertEquals("钟点保洁", service(grid, 0));
		// The ad list must have been requested while the home screen loaded.
		assertTrue(web.last("GET /api/advertisement/list.do") != null);

		home.findViewById(R.id.choose_city).performClick();
		// The city picker is started for a result, so its result is fed back to the home screen by
		// hand with receiveResult below.
		Intent choose = shadowOf(home).getNextStartedActivityForResult().intent;
		OpenCityActivity cities = Robolectric.buildActivity(OpenCityActivity.class, choose).setup().get();
		ListView list = cities.findViewById(R.id.listview);
		StartAppTest.waitFor(() -> list.getChildCount() == 2);
		assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.check).getVisibility()); // the current one
		// Row 1 is the second city, 310100.
		list.performItemClick(list.getChildAt(1), 1, 1);
		assertTrue(cities.isFinishing());
		shadowOf(home).receiveResult(choose, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());

		// For city 310100 the server returns one item; the second cell checked below is not from
		// the server, which makes two cells.
		StartAppTest.waitFor(() -> grid.getAdapter().getCount() == 2 && "新居开荒".equals(service(grid, 0)));
		assertEquals("上海", ((TextView) home.findViewById(R.id.morecity)).getText().toString());
		assertEquals("全部服务", service(grid, 1));
		assertEquals(2, grid.getAdapter().getCount());
	}

	@Test
	public void allServicesToDetailAndBooking() throws Exception {
		login();
		HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
		GridView grid = home.findViewById(R.id.gridview);
		StartAppTest.waitFor(() -> grid.getAdapter() != null);
		grid.performItemClick(null, 1, 1); // 全部服务
		AllServiceActivity all = opened(AllServiceActivity.class);
		ListView categories = all.findViewById(R.id.refreshList);
		StartAppTest.waitFor(() -> categories.getChildCount() == 1);
		// The category request carries the current city id 420100 from open.do.
		assertTrue(web.last("GET /api/item/category/list.do").endsWith("city_id=420100"));
		// The pull causes a second category call, which the server answers with two categories.
		pullDown(categories);
		StartAppTest.waitFor(() -> categories.getChildCount() == 2);

		((ViewGroup) categories.getChildAt(0).findViewById(R.id.items_layout)).getChildAt(0).performClick();
		ServiceDetail detail = opened(ServiceDetail.class);
		// The address row appears once the parameters are loaded. They hold only time, address and
		// textarea entries, and the checks expect the time row shown and the house size row gone.
		StartAppTest.waitFor(() -> detail.findViewById(R.id.address_ll).getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, detail.findViewById(R.id.time_ll).getVisibility());
		assertEquals(View.GONE, detail.findViewById(R.id.house_size).getVisibility());

		detail.findViewById(R.id.detailtext).performClick();
		ServiceItemDetail about = opened(ServiceItemDetail.class);
		WebView page = about.findViewById(R.id.detail);
		StartAppTest.waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
		// The page is loaded as data with a base URL, so the shadow keeps the exact HTML that was
		// passed.
		assertEquals("<p>钟点保洁：\"两小时起\"</p>", shadowOf(page).getLastLoadDataWithBaseURL().data);

		Button commit = detail.findViewById(R.id.commit_order_btn);
		commit.performClick();
		assertEquals("请选择服务时间", ShadowToast.getTextOfLatestToast());
		detail.findViewById(R.id.time_ll).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.alertOk_btn).performClick();
		commit.performClick();
		assertEquals("请选择服务地址", ShadowToast.getTextOfLatestToast());

		detail.findViewById(R.id.address_ll).performClick();
		AddAddressActivity address = opened(AddAddressActivity.class);
		// The same two-second idle as in AddressesTest lets the add-address screen's delayed work
		// run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		ListView history = address.findViewById(R.id.downlist);
		StartAppTest.waitFor(() -> history.getAdapter() != null);
		// Picking history row 0 finishes the add-address screen and hands the address back to the
		// detail screen, which fills show_address_tv asynchronously.
		history.performItemClick(null, 0, 0);
		StartAppTest.waitFor(() -> ((TextView) detail.findViewById(R.id.show_address_tv)).length() > 0);
		assertEquals("光谷小区3栋", ((TextView) detail.findViewById(R.id.show_address_tv)).getText().toString());

		((EditText) detail.findViewById(R.id.other_require_et)).setText("带上吸尘器");
		commit.performClick();
		StartAppTest.waitFor(detail::isFinishing);
		// The detail screen finishes only after the order is saved, so the POST is in the request
		// log by now.
		String order = web.last("POST /api/order.do?user_id=m001&token=t001");
		// Parameter 1 only has to begin with the digit 1, so its full time value is not fixed by
		// the test. Parameter 2 carries address id 7 and parameter 3 the typed text.
		assertTrue(order, order.contains("\"item_id\":\"12338509918\"") && order.contains("{\"id\":\"1\",\"value\":1")
				&& order.contains("{\"id\":\"2\",\"value\":7}")
				&& order.contains("{\"id\":\"3\",\"value\":\"带上吸尘器\"}") && order.contains("\"platform_code\":\"ANDROID\""));
		// A saved order sends the "orderss" broadcast, the action MyOrdersTest sends to make the
		// order list reload.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.anyMatch(it -> "orderss".equals(it.getAction())));
	}
}
