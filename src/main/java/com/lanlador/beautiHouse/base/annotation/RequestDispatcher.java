/*
 * Runtime annotation whose value is the key DispatcherAction registers an instance under.
 */
package com.lanlador.beautiHouse.base.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * url资源分配注解
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface RequestDispatcher {
	String value();
}
