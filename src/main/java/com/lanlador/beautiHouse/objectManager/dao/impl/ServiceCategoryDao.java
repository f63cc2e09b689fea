/*
 * Reads and soft-deletes service categories with hand-built HQL passed to inherited BaseDao
 * helpers. getCategory returns top-level categories, optionally limited to one city, and
 * logicDeleteList flags each listed category as deleted, one update at a time.
 */
package com.lanlador.beautiHouse.objectManager.dao.impl;

import com.lanlador.beautiHouse.base.dao.impl.BaseDao;
import com.lanlador.beautiHouse.objectManager.dao.IServiceCategoryDao;
import com.lanlador.beautiHouse.objectManager.model.ServiceCategory;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

/**
 * @ClassName: ServiceCategoryDao
 * @Description: 层级菜单目录
 */
@Repository
public class ServiceCategoryDao extends BaseDao<ServiceCategory> implements IServiceCategoryDao{
	@Override
	public List<ServiceCategory> getCategory(String city_id) {
		// Top level here means parentId is null or empty and nodeLevel is null; the 1=1 lets any
		// later clause simply start with and.
		String queryHQL = "from ServiceCategory where  1=1 and (parentId is null or parentId='') and nodeLevel is null ";
		if(StringUtils.isNotEmpty(city_id)){
			// A null or empty city_id skips this filter; otherwise only ids listed for that city
			// in CityItemRelationship are kept, with quotes in city_id doubled.
			queryHQL += "and id in (select item_id from CityItemRelationship where city_id = '"+city_id.replace("'", "''")+"') ";
		}
		
		return getListByHQL(queryHQL);
	}
	
	@Override
	public void logicDeleteList(List<ServiceCategory> entitys) {
		// A null list does nothing; one update runs per entity, with the id quoted the same way as
		// in getCategory.
		if (null != entitys) {
			for(ServiceCategory entity : entitys){
				String hql = "update ServiceCategory a set a.isLogicDelete = true where a.id = '"+String.valueOf(entity.getId()).replace("'", "''")+"'";
				super.executeHql(hql);
			}
		}
	}
}
