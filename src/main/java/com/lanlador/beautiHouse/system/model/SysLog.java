/*
 * Operation-log row holding the operation kind as a BusDictionary entry, the logged text, the
 * acting UserInfo as a whole object and the time as a java.util.Date, all set through plain
 * setters.
 */
package com.lanlador.beautiHouse.system.model;

import java.util.Date;

import com.lanlador.beautiHouse.base.annotation.NoMapping;
import com.lanlador.beautiHouse.base.model.IBaseModel;

/**
 * 系统-模块-操作日志
 */
public class SysLog implements IBaseModel {

	@NoMapping
	private static final long serialVersionUID = 1L;

	// 主键（自增）
	private Integer id;

	// 操作类型（业务字典）
	private BusDictionary operateType;

	// 日志内容
	private String logContent;

	// 操作人
	private UserInfo user;

	// 操作时间
	private Date operateTime;

	@Override
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public BusDictionary getOperateType() {
		return operateType;
	}

	public void setOperateType(BusDictionary operateType) {
		this.operateType = operateType;
	}

	public String getLogContent() {
		return logContent;
	}

	public void setLogContent(String logContent) {
		this.logContent = logContent;
	}

	public UserInfo getUser() {
		return user;
	}

	public void setUser(UserInfo user) {
		this.user = user;
	}

	public Date getOperateTime() {
		return operateTime;
	}

	/**
	 * Date is mutable and is stored as passed, so later changes to the caller's Date object show
	 * through this field.
	 */
	public void setOperateTime(Date operateTime) {
		this.operateTime = operateTime;
	}
}
