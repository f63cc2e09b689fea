/*
 * Runtime field annotation pairing an EYearScope with the name of a target field, for configuring
 * year range queries.
 */
package com.lanlador.beautiHouse.base.annotation;

import com.lanlador.beautiHouse.base.enums.EYearScope;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 年份范围查询配置
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface YearScope {
	EYearScope scope();

	String targetField();
}
