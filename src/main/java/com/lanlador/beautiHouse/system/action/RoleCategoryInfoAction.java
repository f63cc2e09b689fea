/*
 * Saves a batch of role categories posted as a JSON array. The whole array goes to
 * saveRoleCategoryInfo in one call, and the reply is ok once that call returns.
 */
package com.lanlador.beautiHouse.system.action;

import com.lanlador.beautiHouse.base.action.AbstractAction;
import com.lanlador.beautiHouse.system.model.RoleCategoryInfo;
import com.lanlador.beautiHouse.system.service.IRoleCategoryInfoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("roleCategoryInfo")
public class RoleCategoryInfoAction extends AbstractAction<RoleCategoryInfo>{

	@Autowired
	private IRoleCategoryInfoService roleCategoryInfoService;
	
	@RequestMapping("/save")
	@ResponseBody
	public String save(@RequestBody RoleCategoryInfo[] entitys) {
		roleCategoryInfoService.saveRoleCategoryInfo(entitys);
		return "ok";
	}
}
