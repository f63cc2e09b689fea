/*
 * Service contract for service categories that adds four operations: listing the services linked
 * to an aunt, listing categories filtered by a main-service flag and a city, listing a city's
 * items, and logically deleting a list of categories.
 */
package com.lanlador.beautiHouse.objectManager.service;

import com.lanlador.beautiHouse.base.service.IBaseService;
import com.lanlador.beautiHouse.objectManager.model.ServiceCategory;

import java.util.List;

public interface IServiceCategoryService extends IBaseService<ServiceCategory> {

	List<ServiceCategory> getServiceList(String auntId);

	List<ServiceCategory> getServiceList(boolean isMainService, String city_id);

	/**
	 * 获取支持当前区域的服务项目
	 *
	 * @param city_id
	 *            条件一:城市id
	 * @return List<ServiceCategory>
	 */
	List<ServiceCategory> getItems(String city_id);
	
	void logicDeleteList(List<ServiceCategory> serviceCategories);

}
