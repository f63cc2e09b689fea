/*
 * Sets up every server test. A static block recreates the MariaDB test database and publishes its
 * JDBC URL as the jdbc.url system property, and setUpMockMvc builds MockMvc over the injected MVC
 * context before each test with three filters. Subclasses then call login for an admin session,
 * postJson to build JSON requests and read to run a request and parse its 200 JSON reply;
 * weixinSign computes payment signatures for them.
 */
package com.lanlador.beautiHouse;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.SortedMap;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockFilterConfig;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.orm.hibernate5.support.OpenSessionInViewFilter;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.ContextHierarchy;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.filter.CharacterEncodingFilter;
import org.springframework.web.filter.DelegatingFilterProxy;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Base of the server tests: the real root and MVC contexts from applicationContext.xml and spring-mvc.xml,
 * MockMvc with the filters of web.xml (encoding, open session in view, LoginFilter on *.do), against a MariaDB
 * test database (system property test.db, default beautyhouse_test) dropped and created once per run.
 */
@RunWith(SpringRunner.class)
@WebAppConfiguration("src/main/webapp")
@ContextHierarchy({
		@ContextConfiguration(name = "root", locations = "classpath:applicationContext.xml"),
		@ContextConfiguration(name = "mvc", locations = "classpath:spring-mvc.xml") })
public abstract class WebTestSupport {

	public static final String ADMIN_NAME = "admin";
	public static final String ADMIN_PASSWORD = "admin123";

	static {
		// The name is pasted straight into the DROP and CREATE statements, so only word characters
		// are let through; for example beautyhouse_test passes, while a name with a hyphen or a
		// space is refused.
		String db = System.getProperty("test.db", "beautyhouse_test");
		if (!db.matches("\\w+")) {
			throw new IllegalArgumentException("test.db: " + db);
		}
		// Connects to the server with no database in the URL, as root with an empty password,
		// since the target database may not exist yet.
		try (Connection c = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/", "root", "");
				Statement s = c.createStatement()) {
			// Dropping first means each run starts from an empty database, whatever an earlier run
			// left behind.
			s.execute("DROP DATABASE IF EXISTS " + db);
			s.execute("CREATE DATABASE " + db + " DEFAULT CHARACTER SET utf8mb4");
		} catch (Exception e) {
			// Any failure here becomes an IllegalStateException, which stops the class from
			// initialising and so fails the tests.
			throw new IllegalStateException("MariaDB at 127.0.0.1:3306 is needed for the server tests", e);
		}
		// Static initialisation finishes before the first test instance exists, so this property
		// is already set when Spring injects that instance and builds the contexts.
		System.setProperty("jdbc.url", "jdbc:mariadb://127.0.0.1:3306/" + db + "?useUnicode=true&characterEncoding=UTF-8");
	}

	@Autowired
	protected WebApplicationContext mvcContext;

	@Autowired
	protected ServletContext servletContext;

	protected MockMvc mvc;

	protected final ObjectMapper json = new ObjectMapper();

	@Before
	public void setUpMockMvc() throws ServletException {
		// The second argument forces UTF-8 even when a request already names another encoding; the
		// filter is mapped to every path.
		CharacterEncodingFilter encoding = new CharacterEncodingFilter("UTF-8", true);
		OpenSessionInViewFilter openSessionInView = new OpenSessionInViewFilter();
		// The filter is built by hand, so init has to be called with a filter config carrying the
		// servlet context it uses to find the Hibernate session factory.
		openSessionInView.init(new MockFilterConfig(servletContext, "openSessionInViewFilter"));
		// The proxy looks up the loginFilter bean in the parent, the root context, not in the MVC
		// context. Filters run in the order they are added, so the encoding is set and the
		// Hibernate session opened before the login check.
		DelegatingFilterProxy loginFilter = new DelegatingFilterProxy("loginFilter", (WebApplicationContext) mvcContext.getParent());
		mvc = MockMvcBuilders.webAppContextSetup(mvcContext)
				.addFilter(encoding, "/*")
				.addFilter(openSessionInView, "*.do")
				.addFilter(loginFilter, "*.do")
				.build();
	}

	/**
	 * Logs the seeded admin in through /loginInfo/checkLogin.do and returns the session.
	 */
	protected MockHttpSession login() throws Exception {
		// The session is bound to the same servlet context and returned to the caller, who passes
		// it to later requests so they run as the logged-in admin.
		MockHttpSession session = new MockHttpSession(servletContext);
		MvcResult result = mvc.perform(post("/loginInfo/checkLogin.do").session(session)
				.param("userName", ADMIN_NAME).param("userPwd", ADMIN_PASSWORD))
				.andExpect(status().isOk()).andReturn();
		// The whole body is compared, so any change in the reply's fields or their order fails
		// every test that logs in.
		assertEquals("{\"authority\":true,\"message\":null}", result.getResponse().getContentAsString());
		return session;
	}

	/** 微信支付签名（测试用商户密钥）：参数按名称排序拼成 k=v&…&key=密钥，MD5 大写 */
	protected static String weixinSign(SortedMap<String, String> params) {
		StringBuilder text = new StringBuilder();
		// Each pair is followed by &, so {a=1, b=2} gives a=1&b=2& and the key part is appended
		// after it; the SortedMap supplies the name order.
		params.forEach((name, value) -> text.append(name).append('=').append(value).append('&'));
		return DigestUtils.md5Hex(text.append("key=local-weixinpay-key").toString()).toUpperCase();
	}

	/**
	 * POST of a JSON body as the admin pages send it.
	 */
	protected MockHttpServletRequestBuilder postJson(String url, MockHttpSession session, String json) {
		return postJson(url, json).session(session);
	}

	/** POST of a JSON body without a session, as the apps send it. */
	protected MockHttpServletRequestBuilder postJson(String url, String json) {
		return post(url).contentType(MediaType.APPLICATION_JSON).content(json);
	}

	/** The JSON of an answer that must be 200. */
	protected JsonNode read(RequestBuilder request) throws Exception {
		// A status other than 200 fails the test before the body is parsed.
		return json.readTree(mvc.perform(request).andExpect(status().isOk()).andReturn().getResponse().getContentAsString());
	}
}
