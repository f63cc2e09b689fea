/*
 * Node of the service catalogue tree, where one class stands for a directory, a service item or an
 * add-on according to the itemType dictionary entry. Nodes point upward through parentId and hold
 * their child nodes in childService. toVO turns a node, and its children one level deep, into
 * ServiceVO objects, while toItemVO gives the flat ItemVO form of a single node.
 */
package com.lanlador.beautiHouse.objectManager.model;

import com.lanlador.beautiHouse.base.annotation.NoMapping;
import com.lanlador.beautiHouse.base.annotation.PreciseQuery;
import com.lanlador.beautiHouse.base.model.IBaseModel;
import com.lanlador.beautiHouse.system.model.SystemDictionary;
import com.bravobex.item.ItemVO;
import com.bravobex.util.Convertable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 服务目录节点（目录 / 服务项目 / 附加项目，由 itemType 区分）
 */
public class ServiceCategory implements IBaseModel, Convertable<ServiceVO> {

	@NoMapping
	private static final long serialVersionUID = 1L;

	// 主键（11位随机数字）
	@PreciseQuery
	private String id;

	// 父节点ID（顶层为空）
	@PreciseQuery
	private String parentId;

	// 服务名称
	private String serviceName;

	// 服务介绍（HTML）
	private String content;

	// 服务类型：142 项目，143 附加，144 目录
	private SystemDictionary itemType;

	// 是否逻辑删除
	private Boolean isLogicDelete;

	// 节点级别（0 不显示）
	private Integer nodeLevel;

	// 是否启用（1 首页主推，0 停用）
	private Integer serviceEnable;

	// 价格
	private Double price;

	// 价格说明
	private String priceDescription;

	// 小图标
	private String miniLogoUri;

	// 图片
	private String logoUri;

	// 子节点（按 parentId，只读）
	@NoMapping
	private Set<ServiceCategory> childService;

	public ServiceCategory() {
		super();
	}

	/**
	 * Builds a node with only the id set, leaving every other field null.
	 */
	public ServiceCategory(String id) {
		super();
		this.id = id;
	}

	@Override
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public SystemDictionary getItemType() {
		return itemType;
	}

	public void setItemType(SystemDictionary itemType) {
		this.itemType = itemType;
	}

	public Boolean getIsLogicDelete() {
		return isLogicDelete;
	}

	public void setIsLogicDelete(Boolean isLogicDelete) {
		this.isLogicDelete = isLogicDelete;
	}

	public Integer getNodeLevel() {
		return nodeLevel;
	}

	public void setNodeLevel(Integer nodeLevel) {
		this.nodeLevel = nodeLevel;
	}

	public Integer getServiceEnable() {
		return serviceEnable;
	}

	public void setServiceEnable(Integer serviceEnable) {
		this.serviceEnable = serviceEnable;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public String getPriceDescription() {
		return priceDescription;
	}

	public void setPriceDescription(String priceDescription) {
		this.priceDescription = priceDescription;
	}

	public String getMiniLogoUri() {
		return miniLogoUri;
	}

	public void setMiniLogoUri(String miniLogoUri) {
		this.miniLogoUri = miniLogoUri;
	}

	public String getLogoUri() {
		return logoUri;
	}

	public void setLogoUri(String logoUri) {
		this.logoUri = logoUri;
	}

	public Set<ServiceCategory> getChildService() {
		return childService;
	}

	public void setChildService(Set<ServiceCategory> childService) {
		this.childService = childService;
	}

	/**
	 * APP 的服务形式；目录带其子节点（子节点不再带下级）
	 */
	@Override
	public ServiceVO toVO() {
		// Converts this node first, then each child through toServiceVO rather than toVO, so
		// grandchildren are dropped: a directory whose two items each have add-ons yields two
		// children with no lists below them.
		ServiceVO vo = toServiceVO();
		// A null set leaves the VO's child list unset, while an empty set gives an empty list.
		if (childService != null) {
			List<ServiceVO> children = new ArrayList<ServiceVO>();
			// The children come from a Set, so their order in the list follows the set's iteration
			// order.
			for (ServiceCategory child : childService) {
				children.add(child.toServiceVO());
			}
			vo.setChildService(children);
		}
		return vo;
	}

	/**
	 * Copies only the display fields; content, itemType, nodeLevel, serviceEnable and
	 * isLogicDelete are not passed on.
	 */
	private ServiceVO toServiceVO() {
		ServiceVO vo = new ServiceVO();
		vo.setId(this.id);
		vo.setParent_id(this.parentId);
		vo.setName(this.serviceName);
		vo.setPrice(this.price);
		vo.setPrice_decr(this.priceDescription);
		vo.setMini_logo_uri(this.miniLogoUri);
		vo.setLogo_uri(this.logoUri);
		return vo;
	}

	/**
	 * APP 的服务项目形式
	 */
	public ItemVO toItemVO() {
		ItemVO itemVO = new ItemVO();
		itemVO.setId(this.id);
		itemVO.setName(this.serviceName);
		itemVO.setMini_logo_uri(this.miniLogoUri);
		itemVO.setLogo_uri(this.logoUri);
		// The price is passed as text through Double.toString, so 88.0 becomes "88.0"; a null
		// price leaves the item's price unset instead of writing "null".
		if (this.price != null) {
			itemVO.setPrice(this.price.toString());
		}
		itemVO.setPrice_decr(this.priceDescription);
		return itemVO;
	}
}
