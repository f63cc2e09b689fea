package com.lanlador.beautiHouse.objectManager.dao;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.objectManager.model.AuntInfo;

/**
 * @ClassName: IAuntManagerDao
 * @Description: 阿姨档案管理
 */
public interface IAuntManagerDao extends IBaseDao<AuntInfo>{
	/**
	 * @Title: logicDeleteList
	 * @Description: 逻辑删除多个当前对象
	 * @param @param entitys
	 */
	public void logicDeleteList(AuntInfo[] entitys);
	
}
