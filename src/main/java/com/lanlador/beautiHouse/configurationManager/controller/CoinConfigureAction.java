/*
 * Exposes the coin configuration pages and JSON endpoints for paging, saving and deleting
 * CoinConfigure records through ICoinConfigureService. Unlike the ad configuration controller,
 * saving does no uniqueness check. It only gives a rand() id to records that arrive without one,
 * then replies ok.
 */
package com.lanlador.beautiHouse.configurationManager.controller;

import com.lanlador.beautiHouse.base.action.AbstractAction;
import com.lanlador.beautiHouse.base.model.Page;
import com.lanlador.beautiHouse.base.model.PageQuery;
import com.lanlador.beautiHouse.configurationManager.model.CoinConfigure;
import com.lanlador.beautiHouse.configurationManager.service.ICoinConfigureService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @Description: 商家币收取比率
 * @Project: beautiHouse
 * 
 */
@Controller
@RequestMapping("coinConfigure")
public class CoinConfigureAction extends AbstractAction<CoinConfigure>{
	
	@Autowired
	private ICoinConfigureService coinConfigureService;
	
	/**
	 * 
	 * @return java.lang.String  
	 * @Description: 获取显示主界面
	*/
	@RequestMapping("/index")
	 public String getIndex(){
		 // These view names sit under /coinConfigure, not under the /configurationManager tree
		 // used by the other two configuration controllers.
		 return "/coinConfigure/index";
	}
	
	/**
	 * 
	 * @return java.lang.String  
	 * @Description: 获取修改界面
	*/
	@RequestMapping("/edit/index")
	 public String getEdit(){
		 return "/coinConfigure/edit";
	}
	
	/**
	 * 
	 * @param proc
	 * @return Page<CoinConfigure>  
	 * @Description: 获取分页数据
	*/
	@RequestMapping("/getPage")
	@ResponseBody
	 public Page<CoinConfigure> getPage(@RequestBody PageQuery<CoinConfigure> proc){
		return coinConfigureService.getPage(proc);
	}
	
	/**
	 * 
	 * @param entity
	 * @return java.lang.String  
	 * @Description: 保存修改，添加
	*/
	@RequestMapping("/saveOrUpdate")
	@ResponseBody
	public String save(@RequestBody CoinConfigure entity){
		// A null or empty id means a new record, and the service's rand() supplies one before
		// saveOrUpdate.
		if(entity.getId() == null || entity.getId().isEmpty()){
			entity.setId(coinConfigureService.rand());
		}
		coinConfigureService.saveOrUpdate(entity);
		return "ok";
	}
	
	/**
	 * 
	 * @param entitys
	 * @return java.lang.String  
	 * @Description: 删除
	*/
	@RequestMapping("/remove")
	@ResponseBody
	public String delete(@RequestBody CoinConfigure [] entitys){
		// Every record in the posted JSON array is deleted through one service call, and the reply
		// is always ok once it returns.
		coinConfigureService.deleteList(entitys);
		return "ok";
	}

}
