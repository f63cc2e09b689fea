/*
 * Adds a service address on GsAddAddressActivity, with the located city fixed as 武汉市 by a system
 * property and with houseWs started and a member logged in before each test. The district and
 * residential area screens are opened from the intents the add screen started. Their results are
 * handed back with back(), and the saved row is then read from houseWs's database.
 */
package com.android.app.beautyhouse;

import static com.android.app.beautyhouse.SoapScreens.back;
import static com.android.app.beautyhouse.SoapScreens.next;
import static com.android.app.beautyhouse.SoapScreens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;

import com.android.app.beautyhouse.activity.gs.AreasActivity;
import com.android.app.beautyhouse.activity.gs.GsAddAddressActivity;
import com.android.app.beautyhouse.activity.gs.SearchPlotActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A service address saved by SOAP: the district from the located city's list (task 25), the residential area
 * from the search (task 16), then the address is stored as the member's service address (task 5) and its id
 * handed back.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceAddressTest {

	@BeforeClass
	public static void locatedInWuhan() {
		// Fixes the located city for every test of the class; it is cleared afterwards so later
		// classes find the property unset.
		System.setProperty("baidu.location.city", "武汉市");
	}

	@AfterClass
	public static void located() {
		System.clearProperty("baidu.location.city");
	}

	@Before
	public void start() throws Exception {
		SoapScreens.start();
		SoapScreens.login("13800000004");
	}

	@After
	public void stop() throws Exception {
		SoapScreens.stop();
	}

	@Test
	public void addressWithDistrictAndResidentialArea() throws Exception {
		GsAddAddressActivity add = Robolectric.buildActivity(GsAddAddressActivity.class).setup().get();
		add.findViewById(R.id.commit_order_btn).performClick();
		// Committing with no district chosen is refused with the choose-area toast.
		assertEquals("请选择区域", SoapScreens.toast());

		add.findViewById(R.id.area_ll).performClick();
		AreasActivity areas = next(add, AreasActivity.class);
		ListView districts = (ListView) areas.findViewById(R.id.listView_areas);
		StartAppTest.waitFor(() -> districts.getAdapter() != null);
		assertEquals(3, districts.getAdapter().getCount()); // 武汉市: 江岸区, 江汉区, 武昌区
		// Position 2 is the third district listed, 武昌区.
		districts.performItemClick(null, 2, 2);
		// back() asserts that the districts screen has finished before handing its result to the
		// add screen.
		back(add, areas);
		assertEquals("武昌区", text(add, R.id.add_area_tv));

		add.findViewById(R.id.search_imgView).performClick();
		SearchPlotActivity plots = next(add, SearchPlotActivity.class);
		ListView found = (ListView) plots.findViewById(R.id.listView_areas);
		StartAppTest.waitFor(() -> found.getAdapter() != null);
		found.performItemClick(null, 1, 1);
		back(add, plots);
		assertEquals("保利花园", text(add, R.id.add_name_et));

		((EditText) add.findViewById(R.id.add_address_et)).setText("5栋1单元302");
		add.findViewById(R.id.commit_order_btn).performClick();
		StartAppTest.waitFor(add::isFinishing);
		// The row is looked up by the handed-back id and the district's regionalId together, so
		// value() gives null if either was not stored.
		assertEquals("保利花园", SoapScreens.value("SELECT cellName FROM service_address WHERE id = ? AND regionalId = '420106'",
				shadowOf(add).getResultIntent().getStringExtra("addressId")));
		assertEquals("保利花园", shadowOf(add).getResultIntent().getStringExtra("add_name"));
	}
}
