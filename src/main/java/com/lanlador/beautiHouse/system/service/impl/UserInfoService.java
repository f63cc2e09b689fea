/*
 * User account service in which login, registration, password and profile changes and batch delete
 * go straight to the user DAO, which returns a result map for each. Only modifyUserPassword does
 * work here: it hashes the plain old and new passwords with MD5Util and uses the DAO lookup to
 * check the old one.
 */
package com.lanlador.beautiHouse.system.service.impl;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.base.service.impl.BaseService;
import com.lanlador.beautiHouse.system.dao.IUserInfoDao;
import com.lanlador.beautiHouse.system.model.UserInfo;
import com.lanlador.beautiHouse.system.service.IUserInfoService;
import com.lanlador.beautiHouse.util.MD5Util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 说明：用户信息表 业务操作类
 */

@Service
public class UserInfoService extends BaseService<UserInfo> implements IUserInfoService {

	@Autowired
	private IUserInfoDao userInfoDao;
	@Override
	public IBaseDao<UserInfo> getDao() {
		return userInfoDao;
	}
	@Override
	public Map<String, Object> login(UserInfo user) {
		return userInfoDao.login(user);
	}
	@Override
	public Map<String, Object> register(UserInfo user) {
		return userInfoDao.register(user);
	}
	@Override
	public Map<String, Object> modifyPwd(UserInfo user) {
		return userInfoDao.modifyPwd(user);
	}
	@Override
	public Map<String, Object> modifyUser(UserInfo user) {
		return userInfoDao.modifyUser(user);
	}
	@Override
	public Map<String, Object> deleteUserList(List<UserInfo> entitys) {
		return userInfoDao.deleteUserList(entitys);
	}
	/* (non-Javadoc)
	 * @see com.lanlador.beautiHouse.system.service.IUserInfoService#modifyUserPassword(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public Map<String, String> modifyUserPassword(String userId, String oldOriginalPassword, String newOriginalPassword) {
		Map<String, String> resultMap = new HashMap<String, String>();
		//判断旧密码是否正确
		UserInfo userInfoMapper = new UserInfo();
		userInfoMapper.setId(userId);
		// The probe carries both the id and the hashed old password, so getOne finds a row only
		// when both match, and the plain text is never compared.
		userInfoMapper.setUserPwd(MD5Util.encypt(oldOriginalPassword));
		UserInfo userInfo = userInfoDao.getOne(userInfoMapper);
		boolean isCorrectOldPassword = userInfo != null ?true :false;
		// On a match the new hash is set on the loaded entity and status is success; otherwise
		// status is failure with an info message for the caller to show.
		if(isCorrectOldPassword){
			userInfo.setUserPwd(MD5Util.encypt(newOriginalPassword));
			resultMap.put("status", "success");
		}else{
			resultMap.put("status", "failure");
			resultMap.put("info", "当前密码错误");
		}
		return resultMap;
	}

}
