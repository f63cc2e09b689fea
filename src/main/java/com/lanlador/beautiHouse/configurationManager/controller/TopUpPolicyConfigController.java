/*
 * Serves the top-up policy configuration pages and JSON endpoints, passing paging, save and delete
 * requests to ITopUpPolicyConfigurationService. Save has no @ResponseBody and returns void, so
 * unlike the sibling controllers it writes no text reply. What the client then receives follows
 * Spring MVC's default handling of void handler methods.
 */
package com.lanlador.beautiHouse.configurationManager.controller;

import com.lanlador.beautiHouse.base.action.AbstractAction;
import com.lanlador.beautiHouse.base.model.Page;
import com.lanlador.beautiHouse.base.model.PageQuery;
import com.lanlador.beautiHouse.configurationManager.model.TopUpPolicyConfiguration;
import com.lanlador.beautiHouse.configurationManager.service.ITopUpPolicyConfigurationService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @Description: 充值策略配置
 * @Project: beautiHouse
 * 
 */
@Controller
@RequestMapping("topUpPolicyConfig")
public class TopUpPolicyConfigController extends AbstractAction<TopUpPolicyConfiguration>{
	
	@Autowired
	private ITopUpPolicyConfigurationService topUpPolicyConfigurationService;
	
	/**
	 * 
	 * @return java.lang.String  
	 * @Description: 获取显示主界面
	*/
	@RequestMapping("/index")
	 public String getIndex(){
		 return "/configurationManager/recharge/index";
	}
	
	/**
	 * 
	 * @return java.lang.String  
	 * @Description: 获取修改界面
	*/
	@RequestMapping("/edit/index")
	 public String getEdit(){
		 return "/configurationManager/recharge/edit";
	}
	
	/**
	 * 
	 * @param proc
	 * @return Page<TopUpPolicyConfiguration>  
	 * @Description: 获取分页数据
	*/
	@RequestMapping("/getPage")
	@ResponseBody
	 public Page<TopUpPolicyConfiguration> getPageData(@RequestBody PageQuery<TopUpPolicyConfiguration> proc){
		// The PageQuery body is forwarded unchanged, and the service alone decides paging and
		// filtering.
		return topUpPolicyConfigurationService.getPage(proc);
	}
	
	/**
	 * 
	 * @param entity
	 * @return void  
	 * @Description: 保存修改，添加
	*/
	@RequestMapping("/saveOrUpdate")
	public void save(@RequestBody TopUpPolicyConfiguration entity){
		// A missing or empty id gets a generated one from rand(), so saveOrUpdate always receives
		// an id.
		if(entity.getId() == null || entity.getId().isEmpty()){
			entity.setId(topUpPolicyConfigurationService.rand());
		}
		topUpPolicyConfigurationService.saveOrUpdate(entity);
	}
	
	/**
	 * 
	 * @param entitys
	 * @return java.lang.String  
	 * @Description: 删除
	*/
	@RequestMapping("/remove")
	@ResponseBody
	public String delete(@RequestBody TopUpPolicyConfiguration [] entitys){
		// All records in the posted array are removed in one call, and the reply is ok once
		// deleteList returns.
		topUpPolicyConfigurationService.deleteList(entitys);
		return "ok";
	}

}
