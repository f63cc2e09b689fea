/*
 * Covers the admin login flow and the login filter. It logs in, views the index and the user's
 * menu, and logs out, checking the session is invalidated. It also checks the refusal message for
 * a bad login. Without a session, an admin page forwards to the login page, while a public site
 * path simply returns 404.
 */
package com.lanlador.beautiHouse.system;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.lanlador.beautiHouse.WebTestSupport;
import com.lanlador.beautiHouse.system.model.UserInfo;

/**
 * Admin login, the admin index, logout, and the login check of LoginFilter.
 */
public class LoginInfoActionTest extends WebTestSupport {

	@Test
	public void loginShowsIndexAndLogoutEndsSession() throws Exception {
		MockHttpSession session = login();
		// admin.do shows the login view even for a session that is already logged in.
		mvc.perform(get("/loginInfo/admin.do").session(session)).andExpect(view().name("/index/login"));
		login();
		// The second login used a separate session, yet onlineUserList in the servlet context
		// holds admin only once, so logging in again does not add a duplicate.
		List<?> online = (List<?>) servletContext.getAttribute("onlineUserList");
		assertTrue(online.stream().filter(u -> "admin".equals(((UserInfo) u).getUserName())).count() == 1);
		mvc.perform(get("/loginInfo/systemIndex/index.do").session(session)).andExpect(view().name("/index/adminIndex"));
		// The menu for the logged-in user includes the user admin page.
		mvc.perform(post("/systemCategory/getSystemCategoryByUser.do").session(session))
				.andExpect(jsonPath("$[?(@.url == '/userInfo/getIndex.do')]").exists());
		// Logout returns the login view and invalidates the session.
		mvc.perform(get("/loginInfo/logout.do").session(session)).andExpect(view().name("/index/login"));
		assertTrue(session.isInvalid());
	}

	@Test
	public void wrongPasswordIsRefusedWithItsMessage() throws Exception {
		// A wrong password gives authority false and the fixed message, without naming which of
		// the two fields was wrong.
		mvc.perform(post("/loginInfo/checkLogin.do").param("userName", ADMIN_NAME).param("userPwd", "wrong"))
				.andExpect(jsonPath("$.authority").value(false)).andExpect(jsonPath("$.message").value("用户名或密码输入错误!"));
		// A user name ending in a backslash gets the same refusal message as a wrong password, not
		// some other error.
		mvc.perform(post("/loginInfo/checkLogin.do").param("userName", "admin\\").param("userPwd", "wrong"))
				.andExpect(jsonPath("$.message").value("用户名或密码输入错误!"));
	}

	@Test
	public void adminPageWithoutLoginIsForwardedToLoginPage() throws Exception {
		// Without a session, an admin path is forwarded to the login page, not answered.
		mvc.perform(get("/userInfo/getIndex.do")).andExpect(forwardedUrl("/loginInfo/admin.do"));
		// paths of the public site and the apps pass without login
		assertNull(mvc.perform(get("/mz/none.do")).andExpect(status().isNotFound()).andReturn().getResponse().getForwardedUrl());
	}
}
