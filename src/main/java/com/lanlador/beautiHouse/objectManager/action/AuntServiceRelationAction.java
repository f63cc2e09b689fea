/*
 * Receives a JSON array of aunt-to-service relations at auntServiceRelation/save and passes it
 * unchanged to saveServiceRelation in a single call. It answers with the literal "ok" as the
 * response body and keeps no state besides the injected service.
 */
package com.lanlador.beautiHouse.objectManager.action;

import com.lanlador.beautiHouse.base.action.AbstractAction;
import com.lanlador.beautiHouse.objectManager.model.AuntServiceRelation;
import com.lanlador.beautiHouse.objectManager.service.IAuntServiceRelationService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("auntServiceRelation")
public class AuntServiceRelationAction extends AbstractAction<AuntServiceRelation> {
	@Autowired
	private IAuntServiceRelationService auntServiceRelationService;
	
	/**
	 * 保存数据
	 * */
	@RequestMapping("/save")
	@ResponseBody 
	public String save(@RequestBody AuntServiceRelation[] entitys) {
		// An empty array is still forwarded to the service.
		auntServiceRelationService.saveServiceRelation(entitys);
		return "ok";
	} 
	
}
