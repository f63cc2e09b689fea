/*
 * Provides two static HashMaps of RegisteredUser keyed by string and shared across the whole
 * process; nothing in this class fills, reads or clears them.
 */
package com.lanlador.beautiHouse.cache;

import com.lanlador.beautiHouse.vo.RegisteredUser;

import java.util.HashMap;
import java.util.Map;

/** 
 * @Description: 用于检查web端是否重复提交表单
 * @Project: beautiHouse
 * 
 */
public class WebRegistrationCache {

	public static Map<String , RegisteredUser> registerUserCache = new HashMap<String , RegisteredUser>();

	public static Map<String , RegisteredUser> OrderUserCache = new HashMap<String , RegisteredUser>();
}
