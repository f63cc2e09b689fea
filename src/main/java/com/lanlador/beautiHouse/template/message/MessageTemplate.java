/*
 * SMS template row: content is FreeMarker source, so rendering it needs a data model that supplies
 * each ${...} name it uses, and templateType points at the SystemDictionary entry that names the
 * message kind.
 */
package com.lanlador.beautiHouse.template.message;

import com.lanlador.beautiHouse.base.annotation.NoMapping;
import com.lanlador.beautiHouse.base.model.IBaseModel;
import com.lanlador.beautiHouse.system.model.SystemDictionary;

/**
 * 短信消息模板（FreeMarker 文本，如 "您的验证码是${verificationCode}"）
 */
public class MessageTemplate implements IBaseModel {

	@NoMapping
	private static final long serialVersionUID = 1L;

	// 主键（自增）
	private Integer id;

	// 模板内容
	private String content;

	// 模板类型（system_dictionary：116 验证码，117 抢单，123 支付，128 派单 ...）
	private SystemDictionary templateType;

	// 是否启用（1 启用）
	private Integer enable;

	@Override
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public SystemDictionary getTemplateType() {
		return templateType;
	}

	public void setTemplateType(SystemDictionary templateType) {
		this.templateType = templateType;
	}

	public Integer getEnable() {
		return enable;
	}

	/**
	 * Boxed Integer, so a template whose flag is null, or any value other than 1, does not have
	 * the enabled value.
	 */
	public void setEnable(Integer enable) {
		this.enable = enable;
	}
}
