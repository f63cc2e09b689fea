/*
 * Runtime field annotation pairing an EMoneyScope with the name of a target field, for configuring
 * money range queries.
 */
package com.lanlador.beautiHouse.base.annotation;

import com.lanlador.beautiHouse.base.enums.EMoneyScope;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 金钱范围查询配置
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface MoneyScope {
	EMoneyScope scope();

	String targetField();
}
