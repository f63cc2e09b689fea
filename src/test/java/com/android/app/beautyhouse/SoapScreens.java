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
import smsgateway.SmsGatewayServer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;

/**
 * The host's part for the screens that call houseWs: the stand-in run as its README command runs it, in a JVM of its
 * own (once per test run, output in target/housews.log), on a MariaDB test database of its own (test.db + "_app",
 * with what the back office configures from housews/backoffice.sql) and named by -Dbeautyhouse.soap.url; the SMS
 * gateway stand-in that receives its login codes; MainService running on an empty task queue; and the steps a user
 * takes between screens (the device starts the next screen, and hands a screen's result back to its caller).
 */
final class SoapScreens {

	private static String url;
	private static String soapUrl;

	private SoapScreens() {
	}

	static void start() throws Exception {
		if (soapUrl == null) {
			startHouseWs();
		}
		System.setProperty("beautyhouse.soap.url", soapUrl);
		startMainService();
	}

	/** Makes the database and starts the SMS gateway and the stand-in on it, then adds the back office's data. */
	private static void startHouseWs() throws Exception {
		Class.forName("org.mariadb.jdbc.Driver"); // DriverManager hands a driver only to the class loader that registered it
		String db = System.getProperty("test.db", "beautyhouse_test") + "_app";
		try (Connection c = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/", "root", "");
				Statement s = c.createStatement()) {
			s.execute("DROP DATABASE IF EXISTS " + db);
			s.execute("CREATE DATABASE " + db + " DEFAULT CHARACTER SET utf8mb4");
		}
		url = "jdbc:mariadb://127.0.0.1:3306/" + db + "?useUnicode=true&characterEncoding=UTF-8";
		int sms = SmsGatewayServer.start(0).getAddress().getPort();
		int port;
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		Process houseWs = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), "-Djdbc.url=" + url,
				"-Dyunpian.url=http://127.0.0.1:" + sms + "/v2/sms/single_send.json", "housews.HouseWsServer", "" + port)
				.redirectErrorStream(true).redirectOutput(new File("target/housews.log")).start();
		Runtime.getRuntime().addShutdownHook(new Thread(houseWs::destroy));
		soapUrl = "http://127.0.0.1:" + port + HouseWsServer.PATH + "?wsdl";
		for (int i = 0; i < 240 && houseWs.isAlive(); i++) { // it loads the web server's context first
			try {
				((HttpURLConnection) new URL(soapUrl).openConnection()).getResponseCode();
				break;
			} catch (IOException e) {
				Thread.sleep(500);
			}
		}
		new ResourceDatabasePopulator(new ClassPathResource("housews/backoffice.sql"))
				.execute(new DriverManagerDataSource(url, "root", ""));
	}

	/** The first column of the first row of a query on the stand-in's database, or null. */
	static String value(String sql, Object... parameters) throws Exception {
		try (Connection c = DriverManager.getConnection(url, "root", ""); PreparedStatement s = c.prepareStatement(sql)) {
			for (int i = 0; i < parameters.length; i++) {
				s.setObject(i + 1, parameters[i]);
			}
			ResultSet row = s.executeQuery();
			return row.next() ? row.getString(1) : null;
		}
	}

	/** An address of the member in the web server's address list (as AddAddressActivity adds it); gives its id. */
	static String address(String memberId, String name) throws Exception {
		try (Connection c = DriverManager.getConnection(url, "root", "");
				PreparedStatement s = c.prepareStatement("INSERT INTO address (name, detail, people_id, is_logic_delete)"
						+ " VALUES (?, ?, ?, 0)", Statement.RETURN_GENERATED_KEYS)) {
			s.setString(1, name);
			s.setString(2, "武汉市武昌区" + name);
			s.setString(3, memberId);
			s.executeUpdate();
			ResultSet key = s.getGeneratedKeys();
			key.next();
			return key.getString(1);
		}
	}

	/** The login code last texted to the phone through the SMS gateway. */
	static String code(String phone) {
		String code = null;
		for (SmsGatewayServer.Message m : SmsGatewayServer.messages()) {
			Matcher digits = Pattern.compile("(?<!\\d)\\d{6}(?!\\d)").matcher(m.content);
			if (m.mobile.equals(phone) && digits.find()) {
				code = digits.group();
			}
		}
		return code;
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

	/** Logs in on OwnerLogin with the code houseWs texted to the phone; gives the stored member. */
	static RegisteredUser login(String phone) throws Exception {
		OwnerLogin login = Robolectric.buildActivity(OwnerLogin.class).setup().get();
		((EditText) login.findViewById(R.id.my_phone_et)).setText(phone);
		login.findViewById(R.id.get_identifying_code).performClick();
		answered();
		((EditText) login.findViewById(R.id.code_et)).setText(code(phone));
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
