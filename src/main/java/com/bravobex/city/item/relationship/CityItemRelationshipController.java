/*
 * Serves the city-to-item relationship screens. One path returns the view name of the
 * configuration page, and two JSON endpoints hand their request bodies straight to the service:
 * one for a filtered, paged listing and one that saves a posted list of relationships. No checks
 * happen here; all input handling is left to the service.
 */
package com.bravobex.city.item.relationship;

import com.lanlador.beautiHouse.base.model.Page;
import com.lanlador.mrchabo.page.datagrid.Datagrid;
import com.bravobex.city.item.relationship.entity.CityItemRelationship;
import com.bravobex.city.item.relationship.service.CityItemRelationshipService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("cityItemRelationship")
public class CityItemRelationshipController {
	
	@Autowired
	private CityItemRelationshipService cityItemRelationshipServicer;
	
	@RequestMapping("/getPage")
	@ResponseBody
	public Page<CityItemRelationship> getPage(@RequestBody Datagrid<CityItemRelationship> datagrid){
		Page<CityItemRelationship> resultPage = cityItemRelationshipServicer.getPage(datagrid);
		return resultPage;
	}
	
	@RequestMapping("/configItems/index")
	public String configItems() {
		// The method has no @ResponseBody, so this string is resolved as a view name rather than
		// written to the response.
		return "/cityItemRelationship/configItems";
	}
	
	@RequestMapping("/save")
	@ResponseBody
	public String save(@RequestBody List<CityItemRelationship> entitys) {
		// Answers the literal text ok once the service returns normally; an exception from the
		// service propagates instead.
		cityItemRelationshipServicer.saveCityItemRelationship(entitys);
		return "ok";
	}
	

}
