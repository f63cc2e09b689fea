/*
 * JSON service node with snake_case fields and an optional list of child nodes, able to convert
 * itself into the category and item views. toCategoryVO builds a category from id and name and
 * turns each direct child into an item through toItemVO, so grandchildren are dropped. Null fields
 * are left out of serialized JSON.
 */
package com.lanlador.beautiHouse.objectManager.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.bravobex.item.ItemVO;
import com.bravobex.item.category.CategoryVO;

import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class ServiceVO {
	private String parent_id;
	private String id;
	private String name;
	private String desc;
	private Double price;
	private String price_decr;
	private String mini_logo_uri;
	private String logo_uri;
	private List<ServiceVO> childService;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getParent_id() {
		return parent_id;
	}
	public void setParent_id(String parent_id) {
		this.parent_id = parent_id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public Double getPrice() {
		return price;
	}
	public void setPrice(Double price) {
		this.price = price;
	}
	public String getPrice_decr() {
		return price_decr;
	}
	public void setPrice_decr(String price_decr) {
		this.price_decr = price_decr;
	}
	public String getMini_logo_uri() {
		return mini_logo_uri;
	}
	public void setMini_logo_uri(String mini_logo_uri) {
		this.mini_logo_uri = mini_logo_uri;
	}
	public String getLogo_uri() {
		return logo_uri;
	}
	public void setLogo_uri(String logo_uri) {
		this.logo_uri = logo_uri;
	}
	public List<ServiceVO> getChildService() {
		return childService;
	}
	public void setChildService(List<ServiceVO> childService) {
		this.childService = childService;
	}
	public CategoryVO toCategoryVO(){
		CategoryVO categoryVO = new CategoryVO();
		categoryVO.setId(this.id);
		categoryVO.setName(this.name);
		//如果有子服务，那么他就是一个目录，目录下无子目录，所以子服务为其项目
		List<ServiceVO> childService = this.getChildService();
		// With null children, mountedItems and isContainSubitem stay unset; an empty list gives an
		// empty item list and false, while two children give two items and true.
		if(childService!=null){
			List<ItemVO> items = new ArrayList<ItemVO>();
			for(ServiceVO service : childService){
				items.add(service.toItemVO());
			}
			categoryVO.setMountedItems(items);
			categoryVO.setIsContainSubitem(!items.isEmpty());
		}
		return categoryVO;
	}
	
	/**
	 * Copies id, name, mini logo and price description; desc, logo_uri, parent_id and children are
	 * not carried over.
	 */
	public ItemVO toItemVO(){
		ItemVO itemVO = new ItemVO();
		itemVO.setId(this.id);
		itemVO.setName(this.name);
		itemVO.setMini_logo_uri(this.mini_logo_uri);
		// A null price leaves the item price unset; otherwise Double.toString is used, so 30.0
		// becomes the text 30.0, not 30.
		if(this.price!=null){
			itemVO.setPrice(this.price.toString());
		}
		itemVO.setPrice_decr(this.price_decr);
		return itemVO;
	}
	
	
}
