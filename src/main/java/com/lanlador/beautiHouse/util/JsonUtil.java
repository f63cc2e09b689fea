/*
 * Holds one shared Gson, which is thread-safe, configured once with the date pattern and an
 * annotation-based field filter.
 */
package com.lanlador.beautiHouse.util;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanlador.beautiHouse.base.dwr.NoSeriaizle;

/**
 * 对象转 json（带 @NoSeriaizle 的成员不输出）
 */
public class JsonUtil {

	private static final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
			.setExclusionStrategies(new ExclusionStrategy() {
				@Override
				public boolean shouldSkipField(FieldAttributes f) {
					// Skips a field only when it carries @NoSeriaizle; no whole class is ever
					// skipped.
					return f.getAnnotation(NoSeriaizle.class) != null;
				}

				@Override
				public boolean shouldSkipClass(Class<?> clazz) {
					return false;
				}
			}).create();

	public static String toJson(Object obj) {
		return gson.toJson(obj);
	}
}
