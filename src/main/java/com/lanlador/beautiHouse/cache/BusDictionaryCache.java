/*
 * Keeps one static, process-wide HashMap of BusDictionary entries that any class can read or fill
 * directly.
 */
package com.lanlador.beautiHouse.cache;

import com.lanlador.beautiHouse.system.model.BusDictionary;

import java.util.HashMap;
import java.util.Map;

public class BusDictionaryCache {
	//BusDictionary,key 为项码
    public static Map<String, BusDictionary> busDictionary = new HashMap<String, BusDictionary>();
}
