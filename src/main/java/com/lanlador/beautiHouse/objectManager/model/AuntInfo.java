/*
 * Profile of a service worker that extends Servicer, from which it inherits the id, username,
 * phone number and gender accessors, and adds personal, status and search fields. The fields
 * ageInterval, flag and isChecked are marked @NoMapping and carry query or selection state rather
 * than profile data. toVO flattens the profile into an AuntVO, and getPhone and setPhone are
 * aliases for the inherited phone number.
 */
package com.lanlador.beautiHouse.objectManager.model;

import com.lanlador.beautiHouse.base.annotation.NoMapping;
import com.lanlador.beautiHouse.base.model.IBaseModel;
import com.lanlador.beautiHouse.system.model.SystemDictionary;
import com.bravobex.people.servicer.Servicer;
import com.bravobex.util.Convertable;

/**
 * 阿姨档案（服务人员）。登录名、密码、姓名、手机号、备注、性别沿用服务人员的字段，手机号即phoneNumber。
 */
public class AuntInfo extends Servicer implements IBaseModel, Convertable<AuntVO> {

	@NoMapping
	private static final long serialVersionUID = 1L;

	// 姓名
	private String auntName;

	// 性别：男/女
	private String sex;

	// 等级
	private String level;

	// 生日 yyyy-MM-dd
	private String birthday;

	// 是否关注
	private Boolean isAttention;

	// 微信号
	private String weChartId;

	// 是否逻辑删除
	private Boolean isLogicDelete;

	// 是否启用
	private Boolean isEnabled;

	// 备注
	private String memo;

	// 创建时间 yyyy-MM-dd HH:mm:ss
	private String createTime;

	// 最后修改时间
	private String lasteModifyTime;

	// 企业号工号
	private String corpID;

	// 当前状态（数据字典，列current_state）
	private SystemDictionary currentState;

	// 年龄区间 "min~max"（查询条件）
	@NoMapping
	private String ageInterval;

	// 查询标记
	@NoMapping
	private Integer flag;

	// 是否已选中（分配阿姨时）
	@NoMapping
	private Boolean isChecked;

	/**
	 * Reads and writes through phone and phoneNumber reach the same inherited value.
	 */
	public String getPhone() {
		return getPhoneNumber();
	}

	public void setPhone(String phone) {
		setPhoneNumber(phone);
	}

	/**
	 * Builds an AuntVO from the inherited id, username, phone and gender plus local fields:
	 * auntName becomes name, memo becomes remarks and corpID becomes workNumber. Gender comes from
	 * the inherited getIsMale, not from the local sex string, and sex, level, birthday,
	 * currentState and the query fields are not copied.
	 */
	@Override
	public AuntVO toVO() {
		AuntVO vo = new AuntVO();
		vo.setId(getId());
		vo.setName(auntName);
		vo.setUsername(getUsername());
		vo.setPhoneNumber(getPhoneNumber());
		vo.setIsMale(getIsMale());
		vo.setRemarks(memo);
		vo.setWorkNumber(corpID);
		return vo;
	}

	public String getAuntName() {
		return auntName;
	}

	public void setAuntName(String auntName) {
		this.auntName = auntName;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public Boolean getIsAttention() {
		return isAttention;
	}

	public void setIsAttention(Boolean isAttention) {
		this.isAttention = isAttention;
	}

	public String getWeChartId() {
		return weChartId;
	}

	public void setWeChartId(String weChartId) {
		this.weChartId = weChartId;
	}

	public Boolean getIsLogicDelete() {
		return isLogicDelete;
	}

	public void setIsLogicDelete(Boolean isLogicDelete) {
		this.isLogicDelete = isLogicDelete;
	}

	public Boolean getIsEnabled() {
		return isEnabled;
	}

	public void setIsEnabled(Boolean isEnabled) {
		this.isEnabled = isEnabled;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getLasteModifyTime() {
		return lasteModifyTime;
	}

	public void setLasteModifyTime(String lasteModifyTime) {
		this.lasteModifyTime = lasteModifyTime;
	}

	public String getCorpID() {
		return corpID;
	}

	public void setCorpID(String corpID) {
		this.corpID = corpID;
	}

	/**
	 * currentState is a whole SystemDictionary entry, not a bare code, so callers set and read the
	 * dictionary object.
	 */
	public SystemDictionary getCurrentState() {
		return currentState;
	}

	public void setCurrentState(SystemDictionary currentState) {
		this.currentState = currentState;
	}

	/**
	 * Kept as an unparsed string such as 20~35, with the lower bound first.
	 */
	public String getAgeInterval() {
		return ageInterval;
	}

	public void setAgeInterval(String ageInterval) {
		this.ageInterval = ageInterval;
	}

	public Integer getFlag() {
		return flag;
	}

	public void setFlag(Integer flag) {
		this.flag = flag;
	}

	public Boolean getIsChecked() {
		return isChecked;
	}

	public void setIsChecked(Boolean isChecked) {
		this.isChecked = isChecked;
	}
}
