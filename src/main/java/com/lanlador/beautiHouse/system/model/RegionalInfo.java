/*
 * Describes one administrative region in a tree. Each region points to its parent through
 * parentRegionalId and carries a level, an isShow flag and a whetherOpening flag, where 0 means
 * not open and 1 means open. RegionalInfoService treats a null parent as the top of the tree and
 * filters on whetherOpening. toVO turns a region into the smaller RegionVO shape.
 */
package com.lanlador.beautiHouse.system.model;

import com.lanlador.beautiHouse.base.annotation.NoMapping;
import com.lanlador.beautiHouse.base.annotation.PreciseQuery;
import com.lanlador.beautiHouse.base.model.IBaseModel;
import com.bravobex.region.RegionVO;
import com.bravobex.util.Convertable;

/**
 * 
 * @Description: 行政区域实体对象
 * 
 */
public class RegionalInfo implements IBaseModel, Convertable<RegionVO> {

	@NoMapping
	private static final long serialVersionUID = 1L;

	// id
	@PreciseQuery
	private String id;

	// 名称
	private String regionalName;

	// 父类ID
	@PreciseQuery
	private String parentRegionalId;

	// 级别
	private Integer regionalLevel;

	// 备注
	private String memo;

	// 是否为常用
	private Integer isShow;

	// 状态
	@NoMapping
	private String state;

	// 是否开启（0为未开启,1为开启)
	private Integer whetherOpening;

	/**
	 * The two one-argument constructors each set a single field, isShow here and parentRegionalId
	 * below, and leave the rest null; because both take one reference argument, a call with a
	 * literal null is ambiguous and will not compile.
	 */
	public RegionalInfo(Integer isShow) {
		super();
		this.isShow = isShow;
	}

	public RegionalInfo(String parentRegionalId) {
		super();
		this.parentRegionalId = parentRegionalId;
	}

	public RegionalInfo() {
		super();
	}

	@Override
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getRegionalName() {
		return regionalName;
	}

	public void setRegionalName(String regionalName) {
		this.regionalName = regionalName;
	}

	public String getParentRegionalId() {
		return parentRegionalId;
	}

	public void setParentRegionalId(String parentRegionalId) {
		this.parentRegionalId = parentRegionalId;
	}

	public Integer getRegionalLevel() {
		return regionalLevel;
	}

	public void setRegionalLevel(Integer regionalLevel) {
		this.regionalLevel = regionalLevel;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getIsShow() {
		return isShow;
	}

	public void setIsShow(Integer isShow) {
		this.isShow = isShow;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public Integer getWhetherOpening() {
		return whetherOpening;
	}

	public void setWhetherOpening(Integer whetherOpening) {
		this.whetherOpening = whetherOpening;
	}

	@Override
	public RegionVO toVO() {
		RegionVO vo = new RegionVO();
		vo.setId(this.id);
		vo.setName(this.regionalName);
		boolean isCurrent = false;
		// The current flag is true only for a non-null name that starts with the fixed prefix, so
		// a null name gives false rather than an exception.
		if(regionalName!=null && regionalName.startsWith("武汉")){
			isCurrent = true;
		}
		vo.setIsCurrent(isCurrent);
		return vo;
	}

	@Override
	public String toString() {
		return "RegionalInfo [id=" + id + ", regionalName=" + regionalName
				+ ", parentRegionalId=" + parentRegionalId + ", regionalLevel="
				+ regionalLevel + ", isShow=" + isShow + ", whetherOpening="
				+ whetherOpening + ", memo=" + memo + ", state=" + state + "]";
	}
	
}
