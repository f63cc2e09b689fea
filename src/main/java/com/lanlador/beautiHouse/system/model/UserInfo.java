/*
 * Back-office user record. The persistent fields are id, name, password, phone, type and the
 * logical-delete flag, while newPwd, ip and loginTime carry the same @NoMapping mark as
 * serialVersionUID and are filled only for the request that uses them.
 */
package com.lanlador.beautiHouse.system.model;

import java.util.Date;

import com.lanlador.beautiHouse.base.annotation.NoMapping;
import com.lanlador.beautiHouse.base.annotation.PreciseQuery;
import com.lanlador.beautiHouse.base.model.IBaseModel;

/**
 * 系统-模块-后台用户（客服人员）
 */
public class UserInfo implements IBaseModel {

	@NoMapping
	private static final long serialVersionUID = 1L;

	// 主键（11位随机数字）
	@PreciseQuery
	private String id;

	// 用户名
	private String userName;

	// 密码（MD5）
	private String userPwd;

	// 手机号
	private String phone;

	// 用户类型
	private String userType;

	// 是否逻辑删除
	private Boolean isLogicDelete;

	// 新密码（修改密码时使用）
	@NoMapping
	private String newPwd;

	// 登录IP
	@NoMapping
	private String ip;

	// 登录时间
	@NoMapping
	private Date loginTime;

	@Override
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserPwd() {
		return userPwd;
	}

	/**
	 * Takes the value as given and does no hashing itself; MD5Util.encypt yields the 32-character
	 * lowercase hex form.
	 */
	public void setUserPwd(String userPwd) {
		this.userPwd = userPwd;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public Boolean getIsLogicDelete() {
		return isLogicDelete;
	}

	/**
	 * Boxed Boolean, so besides true and false the flag can be null when it was never set.
	 */
	public void setIsLogicDelete(Boolean isLogicDelete) {
		this.isLogicDelete = isLogicDelete;
	}

	public String getNewPwd() {
		return newPwd;
	}

	public void setNewPwd(String newPwd) {
		this.newPwd = newPwd;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public Date getLoginTime() {
		return loginTime;
	}

	public void setLoginTime(Date loginTime) {
		this.loginTime = loginTime;
	}
}
