/*
 * Endpoints for the region tree: page views, JSON region lists, save and delete, and opening or
 * closing a region for operation. The toggles work through whetherOpening, 1 on enable and 0 on
 * disable. Enabling a region also enables its direct parent. Disabling a region disables the
 * parent only when checkEnableChild reports no other enabled child.
 */
package com.lanlador.beautiHouse.system.action;

import com.lanlador.beautiHouse.base.action.AbstractAction;
import com.lanlador.beautiHouse.system.model.RegionalInfo;
import com.lanlador.beautiHouse.system.service.IRegionalInfoService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("regional")
public class RegionalInfoAction extends AbstractAction<RegionalInfo>{

	@Autowired
	private IRegionalInfoService		regionalInfoService;	
	
	
	@RequestMapping("/index")
	public String getIndex(){
		return "/regionalInfo/index";
	}
	
	@RequestMapping("/city/index")
	public String getCityIndex(){
		return "/cityItemRelationship/configrationRelationship";
	}
	
	@RequestMapping("/cityConfig/index")
	public String getCityConfigIndex(){
		return "/regionalInfo/cityConfigration";
	}
	
	@RequestMapping("/getList")
	@ResponseBody
	public List<RegionalInfo> getList(){
		// The RegionalInfo built with the int argument is the query template; getChildNodes adds
		// parentRegionalId to the same template to list one region's children.
		RegionalInfo entity = new RegionalInfo(1);
		return regionalInfoService.getList(entity);
	}
	
	@RequestMapping("/getCity")
	@ResponseBody
	public List<RegionalInfo> getCity(){
		return regionalInfoService.getCity();
	}
	/**
	 * 得到所有可运营城市 返回可运营的城市信息集合
	 * 
	 * @return
	 */
	@RequestMapping("/getEnableCity")
	@ResponseBody
	public List<RegionalInfo> getEnableCity(){
		return regionalInfoService.getEnableCity();
	}
	/**
	 * 得到所有可运营城市 和可运营的省份 返回可运营的城市信息集合
	 * 
	 * @return
	 */
	@RequestMapping("/getEnableCityAndProvince")
	@ResponseBody
	public List<RegionalInfo> getEnableCityAndProvince(){
		return regionalInfoService.getEnableCityAndProvince();
	}
	
	@RequestMapping("/getChildNodes")
	@ResponseBody
	public List<RegionalInfo> getChildNodes(String parentId){
		RegionalInfo entity = new RegionalInfo(1);
		entity.setParentRegionalId(parentId);
		return regionalInfoService.getList(entity);
	}
	
	@RequestMapping("/save")
	@ResponseBody
	public String save(@RequestBody RegionalInfo entity) {
		// Only the id assignment is conditional; saveOrUpdate runs on every request despite its
		// indentation. A missing or empty id gets one from rand().
		if(entity.getId() == null || "".equals(entity.getId()))
			entity.setId(regionalInfoService.rand());
			regionalInfoService.saveOrUpdate(entity);
		return "ok";
	}
	
	@RequestMapping("/remove")
	@ResponseBody
	public String delete(@RequestBody RegionalInfo entity) {
		regionalInfoService.delete(entity);
		return "ok";
	}

	@RequestMapping("/getListByUserId")
	@ResponseBody
	public List<RegionalInfo> getListByUserId(String userId){
		return regionalInfoService.getListByUserId(userId);
	}
	/**
	 * 运营城市使能方法，同时启用其上级区域
	 * @param entity
	 * @return
	 */
	@RequestMapping("/enable")
	@ResponseBody
	public RegionalInfo enable(@RequestBody RegionalInfo entity){
		// getOne must find the region, or the next line throws NullPointerException.
		RegionalInfo entity1 = regionalInfoService.getOne(entity);
		entity1.setWhetherOpening(1);
		regionalInfoService.saveOrUpdate(entity1);
		// Only the direct parent is opened; levels above it are left as they are.
		RegionalInfo parent = new RegionalInfo();
		parent.setId(entity1.getParentRegionalId());
		RegionalInfo parent1 = regionalInfoService.getOne(parent);
		if(parent1 != null){
			parent1.setWhetherOpening(1);
			regionalInfoService.saveOrUpdate(parent1);
		}
		return entity1;
	}
	/**
	 * 运营城市禁用方法
	 * @param entity
	 * @return
	 */
	@RequestMapping("/disable")
	@ResponseBody
	public RegionalInfo disable(@RequestBody RegionalInfo entity){
		RegionalInfo entity1 = regionalInfoService.getOne(entity);
		entity1.setWhetherOpening(0);
		// The city is closed and saved before the parent check, so the check runs after this
		// change has been passed to the service.
		regionalInfoService.saveOrUpdate(entity1);
		RegionalInfo parent = new RegionalInfo();
		parent.setId(entity1.getParentRegionalId());
		RegionalInfo parent1 = regionalInfoService.getOne(parent);
		boolean result;
		if(parent1 != null){
			//判断其省内其他城市有无可用，无则禁用省
			result = regionalInfoService.checkEnableChild(parent1);
			if(!result){
				parent1.setWhetherOpening(0);
				regionalInfoService.saveOrUpdate(parent1);
			}
		}
		// Returns the updated child, not the parent.
		return entity1;
	}
	
}
