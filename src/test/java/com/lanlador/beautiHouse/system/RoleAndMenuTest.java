/*
 * Covers roles, menus and the links between them, in one ordered scenario under the admin session.
 * A role is created, found, renamed and read back. A menu is created under the root menu and
 * linked to the role. The menu is then removed, and the role deleted, each checked through a later
 * list query.
 */
package com.lanlador.beautiHouse.system;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.jayway.jsonpath.JsonPath;
import com.lanlador.beautiHouse.WebTestSupport;

/**
 * Roles, role categories (role-menu links) and the menu tree.
 */
public class RoleAndMenuTest extends WebTestSupport {

	@Test
	public void rolesMenusAndTheirLinks() throws Exception {
		MockHttpSession admin = login();
		// No id in the body, so saveOrUpdate creates the role.
		mvc.perform(postJson("/roleInfo/saveOrUpdate.do", admin, "{\"roleName\":\"rt_role\"}")).andExpect(status().isOk());
		String page = mvc.perform(postJson("/roleInfo/getPageList.do", admin, "{\"pageIndex\":0,\"pageSize\":10,\"proc\":{\"roleName\":\"rt_role\"}}"))
				.andExpect(jsonPath("$.total").value(1)).andReturn().getResponse().getContentAsString();
		String roleId = JsonPath.read(page, "$.data[0].id");
		// With the id included, saveOrUpdate renames the role; getEditRow then confirms the new
		// name.
		mvc.perform(postJson("/roleInfo/saveOrUpdate.do", admin, "{\"id\":\"" + roleId + "\",\"roleName\":\"rt_role2\"}"));
		mvc.perform(postJson("/roleInfo/getEditRow.do", admin, "{\"id\":\"" + roleId + "\"}")).andExpect(jsonPath("$.roleName").value("rt_role2"));

		// The new menu hangs under parent 10000000001.
		mvc.perform(postJson("/systemCategory/save.do", admin, "{\"categoryName\":\"rt_menu\",\"url\":\"/rt.do\",\"parentId\":\"10000000001\"}"))
				.andExpect(status().isOk());
		String menus = mvc.perform(post("/systemCategory/getSystemCategory.do").session(admin)).andReturn().getResponse().getContentAsString();
		// The filter expression returns a list of ids; the first is the new menu.
		String menuId = JsonPath.<java.util.List<String>>read(menus, "$[?(@.categoryName == 'rt_menu')].id").get(0);

		mvc.perform(postJson("/roleCategoryInfo/save.do", admin, "[{\"roleId\":\"" + roleId + "\",\"categoryId\":\"" + menuId + "\"}]"));
		// The role's only link is to the new menu, so that menu is the first entry.
		mvc.perform(post("/systemCategory/getDataByRoleId.do").session(admin).param("roleId", roleId))
				.andExpect(jsonPath("$[0].id").value(menuId));

		// After removal the menu id no longer appears in the full menu list.
		mvc.perform(postJson("/systemCategory/remove.do", admin, "[{\"id\":\"" + menuId + "\"}]")).andExpect(status().isOk());
		mvc.perform(post("/systemCategory/getSystemCategory.do").session(admin))
				.andExpect(jsonPath("$[?(@.id == '" + menuId + "')]").isEmpty());
		mvc.perform(postJson("/roleInfo/delete.do", admin, "[{\"id\":\"" + roleId + "\"}]"));
		// The name filter matches by substring, so rt_role would also find rt_role2; a total of 0
		// shows the renamed role is deleted.
		mvc.perform(postJson("/roleInfo/getPageList.do", admin, "{\"pageIndex\":0,\"pageSize\":10,\"proc\":{\"roleName\":\"rt_role\"}}"))
				.andExpect(jsonPath("$.total").value(0));
	}
}
