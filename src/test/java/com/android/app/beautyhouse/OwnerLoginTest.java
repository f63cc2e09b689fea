/*
 * Drives the owner tab against houseWs and the SMS gateway, which SoapScreens starts before and
 * stops after each test. The first test logs in through the tab's own screens. It refuses a wrong
 * code before the texted one, then checks the stored member, the info preferences, the member
 * row's token and the loginSuccess broadcast. The second test logs in by the helper and saves
 * name, sex and city on their screens. It then logs in again, so the member houseWs returns shows
 * what was kept.
 */
package com.android.app.beautyhouse;

import static com.android.app.beautyhouse.SoapScreens.answered;
import static com.android.app.beautyhouse.SoapScreens.next;
import static com.android.app.beautyhouse.SoapScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.android.app.beautyhouse.activity.OwnerActivity;
import com.android.app.beautyhouse.activity.oa.AccountStateActivity;
import com.android.app.beautyhouse.activity.oa.OwnerCityActivity;
import com.android.app.beautyhouse.activity.oa.OwnerLogin;
import com.android.app.beautyhouse.app.InitApplication;
import com.android.app.beautyhouse.model.RegisteredUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The owner tab: login with phone and SMS code (tasks 3 and 4 through MainService and SOAP to the houseWs
 * stand-in) stores the member, writes user_id and token for the HTTP calls (the web server's member row holds that
 * token) and tells MyOrders (loginSuccess); a wrong code is refused. Then the member's settings (task 27) and city
 * (tasks 13 and 17), kept on the member row.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnerLoginTest {

	@Before
	public void start() throws Exception {
		// Starts houseWs once per JVM and a fresh MainService on an empty task queue, since the
		// screens' SOAP calls run as queued MainService tasks.
		SoapScreens.start();
	}

	@After
	public void stop() throws Exception {
		SoapScreens.stop();
	}

	@Test
	public void loginWithTheSmsCode() throws Exception {
		ActivityController<OwnerActivity> tab = SoapScreens.tab(R.id.tabHost_Owner, OwnerActivity.class);
		OwnerActivity owner = tab.get();
		// Before login the account line shows the not-logged-in text.
		assertEquals("未登录", text(owner, R.id.account_tv));
		owner.findViewById(R.id.go_login_btn).performClick();
		OwnerLogin login = next(owner, OwnerLogin.class);
		((EditText) login.findViewById(R.id.my_phone_et)).setText("13800000001");
		login.findViewById(R.id.get_identifying_code).performClick();
		// Waits until the code request's loading dialog closes, by which time houseWs has texted a
		// code to the SMS gateway.
		answered();
		((EditText) login.findViewById(R.id.code_et)).setText("000000");
		login.findViewById(R.id.login_button).performClick();
		answered();
		// The wrong code is refused: the login screen stays open after its answer is handled.
		assertFalse(login.isFinishing());

		((EditText) login.findViewById(R.id.code_et)).setText(SoapScreens.code("13800000001"));
		login.findViewById(R.id.login_button).performClick();
		// waitFor gives up quietly after 400 rounds of 50 ms, so a login that never finishes shows
		// up as the failed assertions below, not as a timeout.
		StartAppTest.waitFor(login::isFinishing);
		SharedPreferences info = login.getSharedPreferences("info", 0);
		assertEquals(InitApplication.mSpUtil.getRegisteredUser().getId(), info.getString("user_id", null));
		assertEquals("13800000001", InitApplication.mSpUtil.getRegisteredUser().getPhone());
		// The token kept for the HTTP calls must equal the one houseWs wrote on the member's row,
		// found by the stored user_id.
		assertEquals(info.getString("token", null),
				SoapScreens.value("SELECT token FROM member_info WHERE id = ?", info.getString("user_id", null)));
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.anyMatch(it -> "loginSuccess".equals(it.getAction())));
		// The tab is cycled through pause and resume before the account line is read again, as
		// when the user comes back to it.
		tab.pause().resume();
		assertEquals("账号：13800000001", text(owner, R.id.account_tv));
	}

	@Test
	public void settingsAndCityAreKeptByHouseWs() throws Exception {
		SoapScreens.login("13800000002");
		OwnerActivity owner = SoapScreens.tab(R.id.tabHost_Owner, OwnerActivity.class).get();
		owner.findViewById(R.id.account_state_ll).performClick();
		AccountStateActivity account = next(owner, AccountStateActivity.class);
		((EditText) account.findViewById(R.id.member_name_et)).setText("王芳");
		((RadioButton) account.findViewById(R.id.femaleButton)).setChecked(true);
		account.findViewById(R.id.save_btn).performClick();
		StartAppTest.waitFor(account::isFinishing);

		owner.findViewById(R.id.city_ll).performClick();
		OwnerCityActivity city = next(owner, OwnerCityActivity.class);
		ListView cities = (ListView) city.findViewById(R.id.listView_city);
		StartAppTest.waitFor(() -> cities.getAdapter() != null);
		assertEquals(2, cities.getAdapter().getCount()); // the opened cities 武汉市, 成都市
		// Position 1 picks the second opened city; answered waits until its save has been handled.
		cities.performItemClick(null, 1, 1);
		answered();

		// A second login fetches the member from houseWs again, so these values show what the
		// member row now holds.
		RegisteredUser again = SoapScreens.login("13800000002");
		assertEquals("王芳", again.getUserName());
		assertEquals("女", again.getSex());
		assertEquals("5101", again.getCityId());
	}
}
