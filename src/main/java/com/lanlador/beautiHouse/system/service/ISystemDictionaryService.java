/*
 * System-dictionary service: base CRUD plus two lookups that each take a parent id,
 * getChildDataDictionaryByPId and getDataDictionaryAll.
 */
package com.lanlador.beautiHouse.system.service;

import com.lanlador.beautiHouse.base.service.IBaseService;
import com.lanlador.beautiHouse.system.model.SystemDictionary;

import java.util.List;

public interface ISystemDictionaryService extends IBaseService<SystemDictionary> {

	List<SystemDictionary> getChildDataDictionaryByPId(Integer pId);

	List<SystemDictionary> getDataDictionaryAll(Integer pId);

}
