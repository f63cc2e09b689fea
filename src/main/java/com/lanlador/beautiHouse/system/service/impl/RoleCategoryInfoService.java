/*
 * Role-to-category link service whose save replaces a role's links. It reads the role id from the
 * first array element, deletes every existing link for that role, then saves the new array. It
 * runs under a lock shared with RoleUserInfoService.
 */
package com.lanlador.beautiHouse.system.service.impl;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.base.service.impl.BaseService;
import com.lanlador.beautiHouse.system.dao.IRoleCategoryInfoDao;
import com.lanlador.beautiHouse.system.model.RoleCategoryInfo;
import com.lanlador.beautiHouse.system.service.IRoleCategoryInfoService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RoleCategoryInfoService extends BaseService<RoleCategoryInfo>
		implements IRoleCategoryInfoService {

	@Autowired
	private IRoleCategoryInfoDao roleCategoryInfoDao;

	@Override
	public IBaseDao<RoleCategoryInfo> getDao() {
		return this.roleCategoryInfoDao;
	}

	@Override
	public void saveRoleCategoryInfo(RoleCategoryInfo[] entitys) {
		if (entitys != null) {
			// Identical string literals are the same interned object, so this lock is shared with
			// RoleUserInfoService, and the delete-then-save sequences of the two services run one
			// at a time within this JVM.
			synchronized ("permission_flag") {
				if (entitys.length > 0 && entitys[0] != null) {
					String roleId = entitys[0].getRoleId();
					List<RoleCategoryInfo> list = getListByUser(roleId);
					if (list != null) {
						deleteList(list);
					}
					// The array is saved only when the first element has both ids. For example, a
					// one-element array with a role id and a null category id only clears that
					// role's links.
					if (entitys[0].getRoleId() != null
							&& entitys[0].getCategoryId() != null) {
						save(entitys);
					}

				}
			}
		}

	}

	private List<RoleCategoryInfo> getListByUser(String roleId) {
		StringBuffer hql = new StringBuffer();
		hql.append("from RoleCategoryInfo as r");
		hql.append(" where r.roleId = '" + String.valueOf(roleId).replace("'", "''") + "'");
		return getList(hql.toString());
	}
}
