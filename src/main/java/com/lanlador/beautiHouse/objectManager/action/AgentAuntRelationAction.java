/*
 * Accepts a JSON array of agent-to-aunt relations posted to agentAuntR/save and hands the whole
 * batch to the relation service in one saveRelation call. It writes the literal "ok" straight to
 * the response body. The class keeps no state beyond the injected service, and an empty array is
 * still forwarded.
 */
package com.lanlador.beautiHouse.objectManager.action;

import com.lanlador.beautiHouse.base.action.AbstractAction;
import com.lanlador.beautiHouse.objectManager.model.AgentAuntRelation;
import com.lanlador.beautiHouse.objectManager.service.IAgentAuntRelationService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("agentAuntR")
public class AgentAuntRelationAction extends AbstractAction<AgentAuntRelation>{
 
	@Autowired
	private IAgentAuntRelationService agentAuntRelationService;
	
	/**
	 * 保存数据
	 * */
	@RequestMapping("/save")
	@ResponseBody 
	public String save(@RequestBody AgentAuntRelation[] entitys) {
		agentAuntRelationService.saveRelation(entitys);
		return "ok";
	}
}
