/*
 * Checks three plain HTTP calls made by MainService tasks, each answered by a WebServerStandIn,
 * from the screens that show their results. Setup builds the server first so beautyhouse.api.url
 * points at it, then logs in through HomeServicesTest and starts MainService; houseWs is not
 * started here. Each check waits for its screen to show the reply, then compares the whole last
 * request to that path, query included.
 */
package com.android.app.beautyhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.android.app.beautyhouse.activity.OwnerActivity;
import com.android.app.beautyhouse.activity.gs.GsIndividualNeedsActivity;
import com.android.app.beautyhouse.activity.gs.GsViewFloorMaintenanceActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * MainService's plain HTTP tasks on their screens: the share text (task 33, OwnerActivity), the additional
 * services of hourly cleaning (task 34) and the individual needs offered (task 35). Tasks 31 and 32 (evaluation,
 * offline payment) run in PaymentTest.
 */
@RunWith(RobolectricTestRunner.class)
public class WebTasksTest {
	private WebServerStandIn web;

	@Before
	public void start() throws Exception {
		web = new WebServerStandIn()
				.reply("/share/Service/getShareContent.do", "分享得优惠 http://www.shop.example/mz/Service/register.do?recommenderId=m001")
				.reply("/serviceCategory/Service/getAdditionalService.do", "[{\"id\":1,\"text\":\"需要擦玻璃（每小时加收5元）\",\"isSelected\":true}]")
				.reply("/Service/getIndividuateRemarksItems.do", "[{\"id\":1,\"text\":\"干的好长期用\"},{\"id\":2,\"text\":\"上门前打个电话\"}]");
		HomeServicesTest.login();
		// MainService is started on its own, on an empty task queue, since these tasks need no
		// SOAP URL.
		SoapScreens.startMainService();
	}

	@After
	public void stop() throws Exception {
		// Worker threads are joined before the server stops, so no task is left calling it.
		SoapScreens.stopMainService();
		web.stop();
	}

	@Test
	public void shareTextAdditionalServicesAndNeeds() throws Exception {
		OwnerActivity owner = Robolectric.buildActivity(OwnerActivity.class).setup().get();
		owner.findViewById(R.id.tell_friends_ll).performClick();
		TextView share = owner.findViewById(R.id.content);
		StartAppTest.waitFor(() -> share.getText().toString().startsWith("分享得优惠"));
		assertEquals("分享得优惠 http://www.shop.example/mz/Service/register.do?recommenderId=m001", share.getText().toString());
		// last() finds the request by prefix, but the assertion compares the whole request, user
		// id included.
		assertEquals("GET /share/Service/getShareContent.do?&shareUserId=m001", web.last("GET /share"));

		GsViewFloorMaintenanceActivity cleaning = Robolectric.buildActivity(GsViewFloorMaintenanceActivity.class,
				new Intent().putExtra("type", 6).putExtra("id", "12338509918").putExtra("serviceName", "钟点保洁")).setup().get();
		ListView extras = cleaning.findViewById(R.id.personalityService_ListView);
		// One row is expected, from the single additional service in the reply.
		StartAppTest.waitFor(() -> extras.getChildCount() == 1);
		CheckBox glass = (CheckBox) ((ViewGroup) extras.getChildAt(0)).getChildAt(0); // its id is the service's
		// The reply's isSelected true shows as a checked box.
		assertTrue(glass.isChecked());
		assertEquals("需要擦玻璃（每小时加收5元）", glass.getText().toString());
		assertEquals("GET /serviceCategory/Service/getAdditionalService.do?&userId=m001&serviceId=12338509918",
				web.last("GET /serviceCategory"));

		cleaning.findViewById(R.id.individual_needs_tv).performClick();
		GsIndividualNeedsActivity needs = HomeServicesTest.opened(GsIndividualNeedsActivity.class);
		ListView offered = needs.findViewById(R.id.personalityNeed_ListView);
		// Two rows, one for each need in the reply.
		StartAppTest.waitFor(() -> offered.getChildCount() == 2);
		// The prefix picks the needs request; the additional-services path starts with lowercase
		// /serviceCategory and does not match.
		assertEquals("GET /Service/getIndividuateRemarksItems.do?&userId=m001&serviceId=12338509918", web.last("GET /Service/get"));
	}
}
