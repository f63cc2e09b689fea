package com.lanlador.beautiHouse.base.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Crud注解,操作记录
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface CrudOperateRecord {

	/**
	 * 保存
	 */
	String save();

	/**
	 * 更新
	 */
	String update();

	/**
	 * 删除
	 */
	String delete();
}
