/*
 * Keeps the servlet context in a static field so code without the servlet API can reach it. It
 * also fills BusDictionaryCache.busDictionary with dictionary entries fetched through the injected
 * service. The context is set by the startup listener and stays null until then.
 */
package com.lanlador.beautiHouse.base.load;

import com.lanlador.beautiHouse.cache.BusDictionaryCache;
import com.lanlador.beautiHouse.system.model.BusDictionary;
import com.lanlador.beautiHouse.system.service.IBusDictionaryService;

import java.util.List;

import javax.servlet.ServletContext;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 保存ServletContext并加载业务字典信息
 * 

 */
@Service
public class ParamLoad {
	
	/**
	 * Static, so every instance shares it.
	 */
	private static ServletContext servletContext;
	
	public void load() {
	}

	@Autowired
	private IBusDictionaryService busDictionaryService;
	
	public static ServletContext getServletContext() {
		return servletContext;
	}

	public static void setServletContext(ServletContext servletContext) {
		ParamLoad.servletContext = servletContext;
	}

	/**
	 * Adds each entry keyed by getBusDictionaryKey. The cache is not cleared first, so earlier
	 * entries stay unless overwritten.
	 */
	public void getKeyNotNullBusDictionary() {
		List<BusDictionary> busDictionarys = busDictionaryService.getKeyNotNullBusDictionary();
		
		for(BusDictionary busDictionary:busDictionarys) {
			BusDictionaryCache.busDictionary.put(busDictionary.getBusDictionaryKey(), busDictionary);
		}
		
	}

	
}
