/*
 * Service contract for city-item relationships, adding to the generic BusinessService operations a
 * datagrid-driven page query and a bulk save that takes a whole list.
 */
package com.bravobex.city.item.relationship.service;

import com.lanlador.beautiHouse.base.model.Page;
import com.lanlador.mrchabo.page.datagrid.Datagrid;
import com.bravobex.city.item.relationship.entity.CityItemRelationship;
import com.bravobex.service.BusinessService;

import java.util.List;

public interface CityItemRelationshipService extends BusinessService<CityItemRelationship> {
	
	Page<CityItemRelationship> getPage(Datagrid<CityItemRelationship> datagrid);

	void saveCityItemRelationship(List<CityItemRelationship> entitys);

}
