/*
 * Implements the relationship service on BusinessServicer, handing it the autowired repository
 * through getDataAccesser. Bulk save treats the first list element as describing the whole batch:
 * its city id drives a lookup and delete, and its two ids decide whether the list is stored.
 * Paging unpacks the datagrid and delegates to the repository.
 */
package com.bravobex.city.item.relationship.service;

import com.lanlador.beautiHouse.base.model.Page;
import com.lanlador.mrchabo.page.datagrid.Datagrid;
import com.bravobex.city.item.relationship.dao.CityItemRelationshipAccess;
import com.bravobex.city.item.relationship.entity.CityItemRelationship;
import com.bravobex.dao.DataAccess;
import com.bravobex.service.BusinessServicer;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CityItemRelationshipServicer extends BusinessServicer<CityItemRelationship> implements
        CityItemRelationshipService {
	
	@Autowired
	private CityItemRelationshipAccess cityItemRelationshipAccesser;

	@Override
	public DataAccess<CityItemRelationship> getDataAccesser() {
		return this.cityItemRelationshipAccesser;
	}
	
	@Override
	public void saveCityItemRelationship(List<CityItemRelationship> entitys) {
		// Does nothing for a null or empty list or a null first element.
		if(entitys != null && entitys.size() > 0 && entitys.get(0) != null) {
			String cityId = entitys.get(0).getCity_id();
			CityItemRelationship entity = new CityItemRelationship();
			entity.setCity_id(cityId);
			// The probe entity carries only the city id; get comes from BusinessServicer.
			List<CityItemRelationship> list = get(entity);
			if(list != null) {
				// Receives the same probe rather than the fetched rows, and runs whenever get
				// returns a non-null list, even an empty one.
				cityItemRelationshipAccesser.delete(entity);
			}
			// Only the first element's ids are checked: a list whose first entry has a null
			// item_id is not saved, although the delete above has already run.
			if(entitys.get(0).getCity_id() != null && entitys.get(0).getItem_id() != null) {
				cityItemRelationshipAccesser.save(entitys);
			}
		}
	}
	
	@Override
	public Page<CityItemRelationship> getPage(Datagrid<CityItemRelationship> datagrid) {
		Integer pageIndex = datagrid.getPageIndex();
		Integer pageSize = datagrid.getPageSize();
		CityItemRelationship conditionEntity = datagrid.getFilter();
		return cityItemRelationshipAccesser.getPage(pageIndex, pageSize, conditionEntity);
	}
	
}
