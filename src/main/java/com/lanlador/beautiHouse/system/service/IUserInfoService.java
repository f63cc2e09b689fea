/*
 * User account service covering login, profile edit, password change, registration and bulk
 * deletion. Each operation reports its outcome in a result map instead of a typed return value.
 * modifyUserPassword takes the old password and the new one twice.
 */
package com.lanlador.beautiHouse.system.service;

import com.lanlador.beautiHouse.base.service.IBaseService;
import com.lanlador.beautiHouse.system.model.UserInfo;

import java.util.List;
import java.util.Map;

/**
 * 用户信息接口
 * 
 */
public interface IUserInfoService extends IBaseService<UserInfo> {
	public Map<String, Object> login(UserInfo modle);
	
	public Map<String, Object> modifyUser(UserInfo modle);
	
	public Map<String, Object> modifyPwd(UserInfo modle);
	
	public Map<String, Object> register(UserInfo modle);
	
	public Map<String, String> modifyUserPassword(String oldPassword,String newPassword,String secondPassword);
	
	public Map<String, Object> deleteUserList(List<UserInfo> listVos);
	
}
