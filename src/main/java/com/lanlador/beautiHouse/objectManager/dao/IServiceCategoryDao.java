package com.lanlador.beautiHouse.objectManager.dao;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.objectManager.model.ServiceCategory;

import java.util.List;

/**
 * @ClassName: IServiceCategoryDao
 * @Description: 层级菜单目录
 */
public interface IServiceCategoryDao extends IBaseDao<ServiceCategory>{
	/**
	 * @Title: logicDeleteList
	 * @Description: 逻辑删除多个当前对象
	 * @param @param entitys
	 */
	public void logicDeleteList(List<ServiceCategory> entitys);
	
	/**
	 * 接口获取服务目录
	 * @param city_id 城市id，为空时不按城市过滤
	 */
	public List<ServiceCategory> getCategory(String city_id);
}
