/*
 * Runtime marker for fields left out of mapping; its valueOf element is true unless set otherwise.
 */
package com.lanlador.beautiHouse.base.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 忽略映射的字段标记
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface NoMapping {
	boolean valueOf() default true;
}
