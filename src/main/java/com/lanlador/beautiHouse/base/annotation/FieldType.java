/*
 * Runtime field annotation carrying an EType for the field's data type; the element is named
 * valueOf.
 */
package com.lanlador.beautiHouse.base.annotation;

import com.lanlador.beautiHouse.base.enums.EType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段的数据类型
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface FieldType {
	EType valueOf();
}
