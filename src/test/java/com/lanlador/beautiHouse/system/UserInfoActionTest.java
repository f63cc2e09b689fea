/*
 * Covers user management from the admin session and the new user's own session. A user is created,
 * renamed with a new password, bound to role 10000000001, and logs in with the edited values. The
 * user then changes the password, the new password is checked by logging in again, and the admin
 * finally removes the user.
 */
package com.lanlador.beautiHouse.system;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.jayway.jsonpath.JsonPath;
import com.lanlador.beautiHouse.WebTestSupport;

/**
 * Users: list with paging, add, edit, bind roles, change password, delete.
 */
public class UserInfoActionTest extends WebTestSupport {

	@Test
	public void addEditBindChangePasswordAndDeleteUser() throws Exception {
		MockHttpSession admin = login();
		// result 0 marks success; a body with no id creates a new user.
		mvc.perform(postJson("/userInfo/saveOrUpdate.do", admin,
				"{\"userName\":\"ut_li\",\"userPwd\":\"pw1\",\"phone\":\"13900000077\",\"isLogicDelete\":false}"))
				.andExpect(jsonPath("$.result").value(0));
		String page = mvc.perform(postJson("/userInfo/getList.do", admin,
				"{\"pageIndex\":0,\"pageSize\":10,\"proc\":{\"userName\":\"ut_li\"}}"))
				.andExpect(jsonPath("$.total").value(1)).andReturn().getResponse().getContentAsString();
		String id = JsonPath.read(page, "$.data[0].id");

		// With the id included, this save renames the user to ut_li2 and sets password pw2.
		mvc.perform(postJson("/userInfo/saveOrUpdate.do", admin, "{\"id\":\"" + id
				+ "\",\"userName\":\"ut_li2\",\"userPwd\":\"pw2\",\"phone\":\"13900000077\",\"isLogicDelete\":false}"))
				.andExpect(jsonPath("$.result").value(0));
		mvc.perform(postJson("/roleUserInfo/save.do", admin, "[{\"userId\":\"" + id + "\",\"roleId\":\"10000000001\"}]"));
		// The bound role 10000000001 comes back as the user's first role.
		mvc.perform(post("/roleInfo/getRoleByUserId.do").session(admin).param("userId", id))
				.andExpect(jsonPath("$[0].id").value("10000000001"));

		// the new user logs in with the edited name and password, and changes the password
		MockHttpSession user = new MockHttpSession(servletContext);
		// The session uses the shared servlet context, and the login stores the user in it; the
		// password change below sends no user id, so it acts on this session's user.
		mvc.perform(post("/loginInfo/checkLogin.do").session(user).param("userName", "ut_li2").param("userPwd", "pw2"))
				.andExpect(jsonPath("$.authority").value(true));
		// A wrong old password gives failure and leaves the password unchanged, so the next call
		// with pw2 still works.
		mvc.perform(post("/userInfo/modifyUserPassword.do").session(user).param("oldPwd", "bad").param("pwd", "pw3"))
				.andExpect(jsonPath("$.status").value("failure"));
		mvc.perform(post("/userInfo/modifyUserPassword.do").session(user).param("oldPwd", "pw2").param("pwd", "pw3"))
				.andExpect(jsonPath("$.status").value("success"));
		// Logging in again without the session shows pw3 was stored.
		mvc.perform(post("/loginInfo/checkLogin.do").param("userName", "ut_li2").param("userPwd", "pw3"))
				.andExpect(jsonPath("$.authority").value(true));

		mvc.perform(postJson("/userInfo/remove.do", admin, "[{\"id\":\"" + id + "\"}]")).andExpect(jsonPath("$.result").value(0));
		// The ut_li filter also matches ut_li2 by substring, so a total of 0 confirms removal.
		mvc.perform(postJson("/userInfo/getList.do", admin, "{\"pageIndex\":0,\"pageSize\":10,\"proc\":{\"userName\":\"ut_li\"}}"))
				.andExpect(jsonPath("$.total").value(0));
	}
}
