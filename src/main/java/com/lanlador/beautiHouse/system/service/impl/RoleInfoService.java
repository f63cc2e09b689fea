/*
 * Role service that answers lookups through IRoleInfoDao: all roles, the roles linked to a user
 * through RoleUserInfo, and the roles not linked to that user.
 */
package com.lanlador.beautiHouse.system.service.impl;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.base.service.impl.BaseService;
import com.lanlador.beautiHouse.system.dao.IRoleInfoDao;
import com.lanlador.beautiHouse.system.model.RoleInfo;
import com.lanlador.beautiHouse.system.service.IRoleInfoService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RoleInfoService extends BaseService<RoleInfo> implements
		IRoleInfoService {

	@Autowired
	private IRoleInfoDao roleInfoDao;

	@Override
	public IBaseDao<RoleInfo> getDao() {
		return this.roleInfoDao;
	}


	@Override
	public List<RoleInfo> getRoleList() {
		return roleInfoDao.getAll();
	}

	@Override
	public List<RoleInfo> getRoleByUserId(String userId) {
		// Selects the role association of each RoleUserInfo row for the user; the user id is
		// quoted with single quotes doubled.
		String hql = "select role from RoleUserInfo where userId = '" + String.valueOf(userId).replace("'", "''") + "'";
		return roleInfoDao.getAll(hql);
	}

	@Override
	public List<RoleInfo> getListByOn(String userId) {
		// Complement of getRoleByUserId: returns roles whose id is absent from the user's
		// RoleUserInfo rows, so a user with no links gets every role.
		String hql = "from RoleInfo r where r.id not in (select distinct roleId from RoleUserInfo where userId = '"+String.valueOf(userId).replace("'", "''")+"')";
		return roleInfoDao.getAll(hql);
	}
}
