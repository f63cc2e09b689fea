/*
 * Data access for BusDictionary records, adding lookup of one matching entry and of a parent with
 * all entries beneath it.
 */
package com.lanlador.beautiHouse.system.dao;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.system.model.BusDictionary;

import java.util.List;

public interface IBusDictionaryDao extends IBaseDao<BusDictionary>{
	
	/**
	 * 根据上级字典（BusDictionary）获取上级字典及其所有下级字典
	 * @param b
	 * @return
	 */
	List<BusDictionary> getChildrenByParent(BusDictionary b);
	
	BusDictionary getOne(BusDictionary b);

}
