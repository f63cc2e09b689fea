/*
 * Checks BaseDao rules through the role and user services, without HTTP. Paging is 0-based and
 * reports total and totalPage. Rows are ordered by the field named in order1. Query by example
 * matches string fields by substring, but the id and the boolean flag only by exact value.
 */
package com.lanlador.beautiHouse.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.lanlador.beautiHouse.WebTestSupport;
import com.lanlador.beautiHouse.base.model.Page;
import com.lanlador.beautiHouse.base.model.PageQuery;
import com.lanlador.beautiHouse.system.model.RoleInfo;
import com.lanlador.beautiHouse.system.model.UserInfo;
import com.lanlador.beautiHouse.system.service.IRoleInfoService;
import com.lanlador.beautiHouse.system.service.IUserInfoService;

/**
 * The rules the jobs rest on: BaseDao paging (0-based pages, totals, order) and its conditions by example.
 */
public class BaseDaoTest extends WebTestSupport {

	@Autowired
	private IRoleInfoService roleInfoService;

	@Autowired
	private IUserInfoService userInfoService;

	@Test
	public void pagesAndOrdersByExample() {
		for (String name : new String[] { "bd_a", "bd_b", "bd_c" }) {
			RoleInfo role = new RoleInfo();
			// rand() supplies each new role id, so the three roles get distinct ids.
			role.setId(roleInfoService.rand());
			role.setRoleName(name);
			roleInfoService.saveOrUpdate(role);
		}
		RoleInfo filter = new RoleInfo();
		// The "bd_" example is meant to match all three roles just saved, giving the total of 3.
		filter.setRoleName("bd_");
		PageQuery<RoleInfo> query = new PageQuery<RoleInfo>();
		query.setProc(filter);
		// Ordering by roleName puts bd_c first, so the order is descending. With 3 rows and page
		// size 2, totalPage is 2: page 0 holds bd_c and bd_b, page 1 holds bd_a.
		query.setOrder1("roleName");
		query.setPageSize(2);
		Page<RoleInfo> first = roleInfoService.getPage(query);
		assertEquals(3, first.getTotal());
		assertEquals(2, first.getTotalPage());
		assertEquals("bd_c", first.getData().get(0).getRoleName());
		// pageIndex was never set for the first query, so it defaulted to 0; index 1 is therefore
		// the second page.
		query.setPageIndex(1);
		Page<RoleInfo> second = roleInfoService.getPage(query);
		assertEquals(1, second.getData().size());
		assertEquals("bd_a", second.getData().get(0).getRoleName());
	}

	@Test
	public void stringsMatchByLikeAndPreciseFieldsExactly() {
		UserInfo byName = new UserInfo();
		byName.setUserName("dmi");
		// isLogicDelete is part of the example too; false matches the seeded admin, id
		// 10000000001, whose name contains "dmi".
		byName.setIsLogicDelete(false);
		assertEquals("10000000001", userInfoService.getOne(byName).getId());
		UserInfo byPartOfId = new UserInfo();
		byPartOfId.setId("1000000000");
		// A ten-character prefix of that id finds nothing, so id is compared exactly, not by
		// substring.
		assertNull(userInfoService.getOne(byPartOfId));
		byName.setIsLogicDelete(true);
		// The same name with the flag set to true finds nothing, so the boolean is compared
		// exactly.
		assertNull(userInfoService.getOne(byName));
	}
}
