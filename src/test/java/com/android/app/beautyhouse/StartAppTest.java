package com.android.app.beautyhouse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;


import com.android.app.beautyhouse.activity.HomePageActivity;
import com.android.app.beautyhouse.activity.MainActivity;
import com.android.app.beautyhouse.activity.MemberActivity;
import com.android.app.beautyhouse.activity.MyOrders;
import com.android.app.beautyhouse.activity.OwnerActivity;
import com.android.app.beautyhouse.logic.MainService;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start in its host: MainActivity opens with its four tabs, starts MainService and creates the
 * home-screen shortcut once. The web server is the one named by -Dbeautyhouse.api.url, else a small local
 * server standing for it with the replies of the start screens' calls.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {
	private static WebServerStandIn server;

	@BeforeClass
	public static void webServer() throws Exception {
		if (System.getProperty("beautyhouse.api.url") != null) {
			return;
		}
		server = new WebServerStandIn()
				.reply("/api/citys/open.do", "[{\"id\":\"420100\",\"name\":\"武汉\",\"isCurrent\":true}]")
				.reply("/api/advertisement/list.do", "[{\"id\":1,\"name\":\"新居开荒八折\",\"mini_logo_uri\":\"ad.png\"}]")
				.reply("/api/item/list/main.do", "{\"status\":true,\"message\":\"\",\"data\":[{\"id\":\"12338509918\",\"name\":\"钟点保洁\",\"price\":30}]}")
				.reply("/api/app/config.do", "{\"status\":true,\"message\":\"\",\"data\":{\"orderStatus\":[{\"name\":\"待付款\",\"code\":33}]}}");
	}

	@AfterClass
	public static void stop() {
		if (server != null) {
			server.stop();
		}
	}

	/** Runs the main looper until the background HTTP replies have been handled. */
	static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
	}

	/**
	 * Robolectric's TabHost keeps the tab specs without starting their content: the host's part here is to
	 * open each tab's content intent as the device's TabHost would.
	 */
	@Test
	public void mainActivityOpensItsFourTabs() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TabHost tabs = main.getTabHost();
		Class<?>[] screens = { HomePageActivity.class, MyOrders.class, MemberActivity.class, OwnerActivity.class };
		int[] radios = { R.id.tabHost_HomePage, R.id.tabHost_Orders, R.id.tabHost_Member, R.id.tabHost_Owner };
		Activity home = null;
		for (int i = 3; i >= 0; i--) {
			((RadioButton) main.findViewById(radios[i])).setChecked(true);
			Intent content = shadowOf(shadowOf(tabs).getCurrentTabSpec()).getContentAsIntent();
			assertEquals(screens[i].getName(), content.getComponent().getClassName());
			home = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), content).setup().get();
		}
		GridView grid = (GridView) home.findViewById(R.id.gridview);
		waitFor(() -> grid.getAdapter() != null);
		if (server != null) { // the stand-in's data; a real server's cities and services vary
			assertEquals("武汉", ((TextView) home.findViewById(R.id.morecity)).getText().toString());
			assertEquals(2, grid.getAdapter().getCount()); // the city's service + "全部服务"
		}

		Application app = RuntimeEnvironment.getApplication();
		assertEquals(MainService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertEquals(1, shortcuts(app));
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(1, shortcuts(app));
	}

	private static long shortcuts(Application app) {
		return shadowOf(app).getBroadcastIntents().stream()
				.filter(it -> "com.android.launcher.action.INSTALL_SHORTCUT".equals(it.getAction())).count();
	}
}
