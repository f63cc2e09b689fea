package com.android.app.beautyhouse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.app.beautyhouse.activity.MainActivity;
import com.android.app.beautyhouse.activity.oa.OwnerLogin;
import com.android.app.beautyhouse.app.InitApplication;
import com.android.app.beautyhouse.logic.MainService;
import com.android.app.beautyhouse.model.RegisteredUser;

import housews.HouseWsServer;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part for the screens that call houseWs: the stand-in started on a free port and named by
 * -Dbeautyhouse.soap.url, MainService running on an empty task queue, and the steps a user takes between screens
 * (the device starts the next screen, and hands a screen's result back to its caller).
 */
final class SoapScreens {

	private SoapScreens() {
	}

	static void start() throws Exception {
		int port = HouseWsServer.start(0);
		System.setProperty("beautyhouse.soap.url", "http://127.0.0.1:" + port + HouseWsServer.PATH + "?wsdl");
		startMainService();
	}

	/** Starts MainService on an empty task queue. */
	static void startMainService() throws Exception {
		// screens opened by earlier tests in this JVM queued tasks while no MainService ran: drop them
		Field queue = MainService.class.getDeclaredField("allTask");
		queue.setAccessible(true);
		((List<?>) queue.get(null)).clear();
		Robolectric.buildService(MainService.class).create().startCommand(0, 1);
	}

	static void stop() throws InterruptedException {
		stopMainService();
		HouseWsServer.stop();
		System.clearProperty("beautyhouse.soap.url");
	}

	/** Ends MainService's worker threads (each sees isrun after its task) before the next test starts another. */
	static void stopMainService() throws InterruptedException {
		MainService.isrun = false;
		for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
			for (StackTraceElement frame : thread.getValue()) {
				if (frame.getClassName().equals(MainService.class.getName()) && frame.getMethodName().equals("run")) {
					thread.getKey().join(30000);
				}
			}
		}
	}

	/** Logs in on OwnerLogin with the code houseWs sent for the phone; gives the stored member. */
	static RegisteredUser login(String phone) throws Exception {
		OwnerLogin login = Robolectric.buildActivity(OwnerLogin.class).setup().get();
		((EditText) login.findViewById(R.id.my_phone_et)).setText(phone);
		login.findViewById(R.id.get_identifying_code).performClick();
		answered();
		((EditText) login.findViewById(R.id.code_et)).setText(HouseWsServer.code(phone));
		login.findViewById(R.id.login_button).performClick();
		StartAppTest.waitFor(login::isFinishing);
		return InitApplication.mSpUtil.getRegisteredUser();
	}

	/** Opens a tab of the app's start screen (MainActivity) as the device's TabHost would. */
	static <T extends Activity> ActivityController<T> tab(int radio, Class<T> type) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((RadioButton) main.findViewById(radio)).setChecked(true);
		Intent content = shadowOf(shadowOf(main.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
		return Robolectric.buildActivity(type, content).setup();
	}

	/** Waits until the loading dialog of the last queued task is closed (its answer was handled). */
	static void answered() throws InterruptedException {
		StartAppTest.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
	}

	/** Opens the screen the given one started last, with the intent it was started with. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Hands the finished screen's result back to the screen that started it for a result. */
	static void back(Activity caller, Activity finished) {
		assertEquals(true, finished.isFinishing());
		shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
				shadowOf(finished).getResultIntent());
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}
}
