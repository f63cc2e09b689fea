/*
 * Exercises the saved-address list and the add-address screen against WebServerStandIn, whose
 * three handlers all read and change the addresses map, so list, add and delete calls see one
 * shared state. The test seeds one address and checks the list shows it. It follows the add
 * button, deletes that address from the history list, then picks a searched place from the
 * baidu.poi property and confirms a new address. stop() needs web to be assigned, which only the
 * test itself does.
 */
package com.android.app.beautyhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.app.beautyhouse.activity.gs.AddAddressActivity;
import com.android.app.beautyhouse.activity.gs.GsServiceAddressActivity;
import com.android.app.beautyhouse.model.AddressData;

import java.time.Duration;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Service addresses: the saved list (GsServiceAddressActivity) → add (AddAddressActivity with the Baidu
 * stand-ins: location, nearby places, a place searched in the city), delete from the history list.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressesTest {
	private WebServerStandIn web;
	/** the member's addresses as the web server keeps them: id → JSON */
	private final Map<Integer, String> addresses = new TreeMap<>();

	@After
	public void stop() {
		web.stop();
		System.clearProperty("baidu.poi");
	}

	/**
	 * Ignores the request and joins every stored record into the data array in ascending id order,
	 * since the map is a TreeMap; an empty map gives an empty array.
	 */
	private String list(String request) {
		return "{\"status\":true,\"message\":\"\",\"data\":[" + String.join(",", addresses.values()) + "]}";
	}

	private String add(String request) {
		// The fields must appear in exactly this order with no spaces; otherwise find() fails and
		// the assertion message is the whole request body.
		Matcher m = Pattern.compile("\"name\":\"([^\"]*)\",\"detail\":\"([^\"]*)\",\"latitude\":([0-9.]+),\"longitude\":([0-9.]+)").matcher(request);
		assertTrue(request, m.find());
		// The id is the map size plus 10. The seeded id 7 is deleted first, so the map is empty
		// and the first added address gets id 10, which the test later expects in prefs.
		int id = addresses.size() + 10;
		// Echoes the parsed name, detail and coordinates inside a full record, so the app receives
		// the stored record as data.
		String address = "{\"id\":" + id + ",\"name\":\"" + m.group(1) + "\",\"detail\":\"" + m.group(2) + "\",\"peopleId\":\"m001\","
				+ "\"createTime\":1700000000000,\"latitude\":" + m.group(3) + ",\"longitude\":" + m.group(4) + ",\"isLogicDelete\":false}";
		addresses.put(id, address);
		return "{\"status\":true,\"message\":\"\",\"data\":" + address + "}";
	}

	private String delete(String request) {
		// The greedy pattern drops everything up to the last address_id=, so "...&address_id=7"
		// removes key 7; Integer.valueOf throws if anything follows the id.
		addresses.remove(Integer.valueOf(request.replaceAll(".*address_id=", "")));
		return "{\"status\":true,\"message\":\"地址删除成功。\",\"data\":null}";
	}

	@Test
	public void listAddDeleteAndPickAPlace() throws Exception {
		// Two places, split by ";", each with five "|"-separated fields. The first is expected as
		// the only nearby place; the second's name, detail and coordinates must reappear in the
		// posted address.
		System.setProperty("baidu.poi", "人民广场小区|黄浦区人民大道1号|上海市|31.231|121.472;静安小区|静安区南京西路9号|上海市|31.22|121.45");
		// Put in the map before the server starts, so the first list call already returns this one
		// row.
		addresses.put(7, "{\"id\":7,\"name\":\"光谷小区3栋\",\"detail\":\"武汉市洪山区光谷小区3栋\",\"peopleId\":\"m001\"}");
		web = new WebServerStandIn().reply("/address/list.do", this::list).reply("/address/add.do", this::add)
				.reply("/api/address.do", this::delete);
		HomeServicesTest.login();

		GsServiceAddressActivity saved = Robolectric.buildActivity(GsServiceAddressActivity.class).setup().get();
		ListView savedList = saved.findViewById(R.id.listView_address);
		// The list fills asynchronously after the server answers, so the test polls instead of
		// reading at once.
		StartAppTest.waitFor(() -> savedList.getChildCount() == 1);
		assertEquals("光谷小区3栋", ((TextView) savedList.getChildAt(0).findViewById(R.id.name)).getText().toString());
		saved.findViewById(R.id.add_address_ll).performClick();
		assertTrue(saved.isFinishing());

		AddAddressActivity add = HomeServicesTest.opened(AddAddressActivity.class);
		// Advances the main looper two seconds so work the screen posts with a delay runs before
		// the history list is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		ListView down = add.findViewById(R.id.downlist);
		TextView downTitle = add.findViewById(R.id.down_title);
		StartAppTest.waitFor(() -> down.getChildCount() == 1);
		assertEquals("从历史地址中选择", downTitle.getText().toString());
		down.getChildAt(0).findViewById(R.id.delete).performClick();
		// Confirms the deletion with the dialog's left button. With no history left, the lower
		// list changes its title and shows the nearby place instead.
		ShadowDialog.getLatestDialog().findViewById(R.id.CustomAlertDialogLeftBtn).performClick();
		StartAppTest.waitFor(() -> "附近地点".equals(downTitle.getText().toString()) && down.getChildCount() == 1);
		assertEquals("DELETE /api/address.do?user_id=m001&token=t001&address_id=7", web.last("DELETE"));
		assertEquals("人民广场小区", ((AddressData) down.getAdapter().getItem(0)).getName()); // within 1000 m of the fix

		((EditText) add.findViewById(R.id.address)).setText("3栋201");
		((EditText) add.findViewById(R.id.serach_edt)).setText("静安");
		add.findViewById(R.id.confirm).performClick(); // before the search has found a place
		// The confirm is refused with a toast because typing a keyword alone has not picked a
		// place.
		assertEquals("请填写正确关键词", ShadowToast.getTextOfLatestToast());
		((EditText) add.findViewById(R.id.serach_edt)).setText("静安");
		ListView found = add.findViewById(R.id.listvie1);
		StartAppTest.waitFor(() -> found.getChildCount() == 1);
		found.getChildAt(0).performClick();
		// Clicking a found place copies its name into the search box; waiting on that text makes
		// sure the pick is applied before the house number is typed again.
		StartAppTest.waitFor(() -> ((EditText) add.findViewById(R.id.serach_edt)).getText().toString().equals("静安小区"));
		((EditText) add.findViewById(R.id.address)).setText("3栋201");
		add.findViewById(R.id.confirm).performClick();
		StartAppTest.waitFor(add::isFinishing);
		// The body shows how the address is composed: name is place name plus house number, detail
		// is place detail plus place name plus house number, and the coordinates come from the
		// second place.
		assertEquals("POST /address/add.do?user_id=m001&token=t001 {\"name\":\"静安小区3栋201\",\"detail\":\"静安区南京西路9号静安小区3栋201\","
				+ "\"latitude\":31.22,\"longitude\":121.45}", web.last("POST"));
		// The screen hands its result over through prefs "info": the name sent and the id 10 given
		// by add().
		SharedPreferences info = add.getSharedPreferences("info", 0);
		assertEquals("静安小区3栋201", info.getString("address", null));
		assertEquals("10", info.getString("address_id", null));
	}
}
