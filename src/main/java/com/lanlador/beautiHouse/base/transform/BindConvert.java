/*
 * Runtime type annotation that marks a VO class as mappable and names, in targetClass, the POJO
 * class that Transformer converts it to and from.
 */
package com.lanlador.beautiHouse.base.transform;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * VO和POJO对象的映射注解，被映射的VO对象，注
 * 需要标注这个注解，才能正常封装。
 * 
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface BindConvert {
	
	Class<?> targetClass();
	
}
