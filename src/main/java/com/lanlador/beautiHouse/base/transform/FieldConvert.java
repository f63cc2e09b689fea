/*
 * Runtime field annotation that tells Transformer which POJO property path a VO field maps to,
 * whether the field holds a collection of mapped elements, and which pattern converts between Date
 * and String.
 */
package com.lanlador.beautiHouse.base.transform;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 封装VO字段和POJO字段对应的注解
 * targetFiledName:VO的字段对应的POJO字段，可以配置n级字段，
 * 如xxx.xxx.xxx或者simplevalue
 * isCollection:VO字段是否属于集合类型
 * elementType:如果isCollection=true,该属性用于描述集合中的类型
 *
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldConvert {
	/**目标字段名*/
	String[] targetFiledName();
	/**是否是集合*/
	boolean isCollection() default false;
	/**泛型类型*/
	Class  elementType() default Object.class;
	
	String dateFormat() default "yyyy-MM-dd HH:mm:ss";
}
