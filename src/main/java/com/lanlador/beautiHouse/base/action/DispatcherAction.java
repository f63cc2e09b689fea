/*
 * Each annotated subclass instance registers itself in one static map shared by all subclasses,
 * keyed by its RequestDispatcher value. getDispatchers exposes that map.
 */
package com.lanlador.beautiHouse.base.action;

import com.lanlador.beautiHouse.base.annotation.RequestDispatcher;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 抽象方法--->方法转发
 */
public abstract class DispatcherAction {

	/**
	 * 按注解值登记的转发实例
	 */
	private static Map<String, DispatcherAction> dispatchers = new ConcurrentHashMap<String, DispatcherAction>();

	/**
	 * 子类实现此方法 返回子类要转发的方法名
	 * 
	 * @return
	 */
	abstract public String dispatcher();

	abstract public void delete(Integer id);

	public DispatcherAction() {
		RequestDispatcher resource = this.getClass().getAnnotation(RequestDispatcher.class);
		if (resource != null) {
			// Instances without the annotation are not registered. A later instance with the same
			// value replaces the earlier entry.
			dispatchers.put(resource.value(), this);
		}
	}

	public static Map<String, DispatcherAction> getDispatchers() {
		return dispatchers;
	}
}
