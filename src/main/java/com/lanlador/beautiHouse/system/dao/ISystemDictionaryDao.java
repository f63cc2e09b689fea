package com.lanlador.beautiHouse.system.dao;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.system.model.SystemDictionary;

import java.util.List;

/**
 * 系统-模块-基础字典
 */


public interface ISystemDictionaryDao  extends IBaseDao<SystemDictionary> {
	
	/**
	 * 获取所有的下级字典对象
	 * @param dictionaryKey 上级字典的字典类型
	 * @return
	 */
	public  List<SystemDictionary> getDataDictionaryAll(Integer dictionaryKey);
	
	/**
	 * 根据父级字典id，得到子级字典
	 * @param pid
	 * @return
	 */
	List<SystemDictionary> getChildDataDictionaryByPId(Integer pid);

}
