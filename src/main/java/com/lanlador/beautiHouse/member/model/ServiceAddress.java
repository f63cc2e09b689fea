/*
 * Describes one address tied to a member and a region. Each link is held both as an object
 * (registeredUser, regional) and as a string id (registeredUserId, regionalId). The constructors
 * fill only the string ids, and the setters change one form without touching the other, so the two
 * forms can disagree. toVO exposes just detailAddress, as the AddressVO name.
 */
package com.lanlador.beautiHouse.member.model;

import com.lanlador.beautiHouse.base.annotation.NoMapping;
import com.lanlador.beautiHouse.base.model.IBaseModel;
import com.lanlador.beautiHouse.system.model.RegionalInfo;
import com.bravobex.address.AddressVO;
import com.bravobex.util.Convertable;

/**
 * 地址信息表实体类
 */
public class ServiceAddress implements IBaseModel, Convertable<AddressVO> {
	@NoMapping
	private static final long serialVersionUID = 1L;
	private String id;
	private String cellName;//小区名字
	private String detailAddress;//详细地址
	/**
	 * Object form of the owner, kept apart from registeredUserId.
	 */
	private MemberInfo registeredUser;//用户
	private String registeredUserId;//用户id
	private RegionalInfo regional;//地区
	private String regionalId;//地区id
	private String memo;//备注
	
	public ServiceAddress(){}
	public ServiceAddress(String id){
		this.id=id;
	}
	
	/**
	 * Sets only cellName and regionalId, leaving id null.
	 */
	public ServiceAddress(String cellName,String regionalId){
		this.cellName=cellName;
		this.regionalId=regionalId;
	}
	
	/**
	 * Fills the string ids only, so registeredUser and regional stay null.
	 */
	public ServiceAddress(String id,String cellName, String detailAddress, String registeredUserId,String regionalId) {
		super();
		this.id = id;
		this.cellName = cellName;
		this.detailAddress = detailAddress;
		this.registeredUserId = registeredUserId;
		this.regionalId = regionalId;
	}

	@Override
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	
	public String getCellName() {
		return cellName;
	}
	public void setCellName(String cellName) {
		this.cellName = cellName;
	}
	
	public String getDetailAddress() {
		return detailAddress;
	}
	public void setDetailAddress(String detailAddress) {
		this.detailAddress = detailAddress;
	}
	
	public MemberInfo getRegisteredUser() {
		return registeredUser;
	}
	public void setRegisteredUser(MemberInfo registeredUser) {
		this.registeredUser = registeredUser;
	}
	public String getRegisteredUserId() {
		return registeredUserId;
	}
	public void setRegisteredUserId(String registeredUserId) {
		this.registeredUserId = registeredUserId;
	}
	public RegionalInfo getRegional() {
		return regional;
	}
	public void setRegional(RegionalInfo regional) {
		this.regional = regional;
	}
	public String getRegionalId() {
		return regionalId;
	}
	public void setRegionalId(String regionalId) {
		this.regionalId = regionalId;
	}
	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	@Override
	public AddressVO toVO() {
		AddressVO vo = new AddressVO();
		vo.setName(getDetailAddress());
		return vo;
	}
	
	
}
