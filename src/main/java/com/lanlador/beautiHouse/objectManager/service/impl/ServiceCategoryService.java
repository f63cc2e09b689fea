/*
 * Reads service categories and items, with city filtering backed by CityItemRelationship.
 * getServiceList and getItems build HQL with escaped literals for the category DAO. getCategory
 * groups the items offered in a city under their parent categories, loading each parent through
 * the inherited get. Logical deletion is passed to the DAO.
 */
package com.lanlador.beautiHouse.objectManager.service.impl;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.base.dao.impl.BaseDao;
import com.lanlador.beautiHouse.base.service.impl.BaseService;
import com.lanlador.beautiHouse.objectManager.dao.IServiceCategoryDao;
import com.lanlador.beautiHouse.objectManager.model.ServiceCategory;
import com.lanlador.beautiHouse.objectManager.model.ServiceType;
import com.lanlador.beautiHouse.objectManager.service.IServiceCategoryService;
import com.lanlador.beautiHouse.system.model.SystemDictionary;
import com.bravobex.city.item.relationship.entity.CityItemRelationship;
import com.bravobex.city.item.relationship.service.CityItemRelationshipService;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ServiceCategoryService extends BaseService<ServiceCategory> implements IServiceCategoryService {

	@Autowired
	private IServiceCategoryDao serviceCategoryDao;
	
	@Autowired
	private CityItemRelationshipService cityItemRelationshipServicer;

	@Override
	public IBaseDao<ServiceCategory> getDao() {
		return this.serviceCategoryDao;
	}

	@Override
	public List<ServiceCategory> getServiceList(String auntId) {
		// Selects the service entity side of each aunt-service relation that belongs to the given
		// aunt.
		String hql = "select serviceEntity from AuntServiceRelation where auntId = '" + BaseDao.escapeHqlLiteral(auntId) + "'";
		return this.serviceCategoryDao.getAll(hql);
	}

	@Override
	public List<ServiceCategory> getServiceList(boolean isMainService, String city_id) {
		StringBuffer hql = new StringBuffer();
		hql.append("from ServiceCategory where 1=1 ");
		
		// The flag chooses the filter: true keeps enabled services, and false keeps top-level
		// categories whose parent id is null or empty.
		if (isMainService) {
			hql.append("and serviceEnable = 1 ");
		}else{
			hql.append("and ((parentId is null) or (parentId='')) ");
		}
		
		// An empty city id skips the city restriction.
		if(StringUtils.isNotEmpty(city_id)){
			hql.append("and id in (select item_id from CityItemRelationship where city_id = '"+BaseDao.escapeHqlLiteral(city_id)+"') ");
		}
		
		return this.serviceCategoryDao.getAll(hql.toString());
	}

	@Override
	public List<ServiceCategory> getItems(String cityId) {
		String hql = "select itemEntity from CityItemRelationship where city_id = '" + BaseDao.escapeHqlLiteral(cityId) + "'";
		return this.serviceCategoryDao.getAll(hql);
	}
	
	public List<ServiceCategory> getCategory(String city_id){
		ArrayList<ServiceCategory> categorys = new ArrayList<>();
		CityItemRelationship cityItemRelationshipMapper = new CityItemRelationship();
		cityItemRelationshipMapper.setCity_id(city_id);
		// Fetches the city's item relations through the relationship service, matching on city_id.
		List<CityItemRelationship> cityItems = this.cityItemRelationshipServicer.get(cityItemRelationshipMapper );
		if(cityItems == null){
			return categorys;
		}
		
		//赛选 剔除不是产品的元素
		for (int i=cityItems.size()-1;i>-1;i--) {
			CityItemRelationship cityItemRelationship = cityItems.get(i);
			ServiceCategory serviceCategory = cityItemRelationship.getItemEntity();
			if(serviceCategory!=null){
				SystemDictionary itemType = serviceCategory.getItemType();
				boolean isRemove = itemType == null;
				if(!isRemove){
					isRemove = !ServiceType.ITEM.getCode().equals(itemType.getId());
				}
				if(isRemove){
					cityItems.remove(i);
				}
			}
		}
		
		// Groups items by parent id: a linear scan over the collected categories finds an existing
		// parent; if none is found, the parent is loaded.
		for(CityItemRelationship cityItem:cityItems){
			ServiceCategory item = cityItem.getItemEntity();
			if(item != null){
				String categoryId = item.getParentId();
				boolean isExistCategory = false;
				ServiceCategory category = null;
				for(ServiceCategory serviceCategory:categorys){
					if(serviceCategory.getId().equals(categoryId)){
						category = serviceCategory;
						isExistCategory = true;
						break;
					}
				}
				if(isExistCategory){
					Set<ServiceCategory> childService = category.getChildService();
					childService.add(item);
				}else{
					// A newly loaded parent has its child set cleared before the first item is
					// added, so it holds only this city's items. An item whose parent cannot be
					// loaded is left out. For example, items X and Y under parent P and item Z
					// under Q give [P{X,Y}, Q{Z}].
					ServiceCategory serviceCategory = get(categoryId);
					if(serviceCategory!=null){
						Set<ServiceCategory> childService = serviceCategory.getChildService();
						childService.clear();
						childService.add(item);
						categorys.add(serviceCategory);
					}
				}
				
			}
		}
		return categorys;
	}

	@Override
	public void logicDeleteList(List<ServiceCategory> serviceCategories) {
		this.serviceCategoryDao.logicDeleteList(serviceCategories);
	}
}
