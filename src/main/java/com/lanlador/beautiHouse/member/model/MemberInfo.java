/*
 * Represents a member account and converts it into two outward views. toVO builds a MemberVO from
 * id, userName, token, phone, glodCoins and cash, turning the two Double amounts into an int and a
 * string. toCustomerVO builds a CustomerVO from id, userName and phone only. The other fields,
 * such as userPwd, birthday, regionalId and isVIP, are carried only as bean state and reach
 * neither view. The constructors each set a different subset of fields and leave the rest null.
 */
package com.lanlador.beautiHouse.member.model;

import com.lanlador.beautiHouse.base.annotation.NoMapping;
import com.lanlador.beautiHouse.base.model.IBaseModel;
import com.lanlador.beautiHouse.system.model.RegionalInfo;
import com.bravobex.people.customer.CustomerVO;
import com.bravobex.people.customer.member.MemberVO;
import com.bravobex.util.Convertable;

public class MemberInfo implements IBaseModel, Convertable<MemberVO> {

	@NoMapping
	private static final long serialVersionUID = 1L;
	// Fields
    private String id;     
    /**
     * regionalId and cityid hold RegionalInfo objects despite their names, and none of the
     * constructors sets them.
     */
    private  RegionalInfo regionalId;
    private RegionalInfo cityid;
    private String recommenderId;

    private String userName;
     private String userPwd;
     private String birthday;
     private String sex;
     private String token;
     private String phone;
     private String memo;
     /**
      * Both amounts are boxed Doubles and may be null; toVO maps null to 0 and "0".
      */
     private Double glodCoins;
     private Double cash;
     private String invitationCode;
     /**
      * Boxed Boolean, so getIsVIP returns null until it is set.
      */
     private Boolean isVIP;
	public RegionalInfo getCityid() {
		return cityid;
	}
	public void setCityid(RegionalInfo cityid) {
		this.cityid = cityid;
	}
	
	public RegionalInfo getRegionalId() {
		return regionalId;
	}
	public void setRegionalId(RegionalInfo regionalId) {
		this.regionalId = regionalId;
	}
	@Override
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getUserPwd() {
		return userPwd;
	}
	public void setUserPwd(String userPwd) {
		this.userPwd = userPwd;
	}
	public String getBirthday() {
		return birthday;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	public Double getGlodCoins() {
		return glodCoins;
	}
	public void setGlodCoins(Double glodCoins) {
		this.glodCoins = glodCoins;
	}
	public Double getCash() {
		return cash;
	}
	public void setCash(Double cash) {
		this.cash = cash;
	}
	public String getInvitationCode() {
		return invitationCode;
	}
	public void setInvitationCode(String invitationCode) {
		this.invitationCode = invitationCode;
	}
	public String getRecommenderId() {
		return recommenderId;
	}
	public void setRecommenderId(String recommenderId) {
		this.recommenderId = recommenderId;
	}
	// Constructors
	public MemberInfo(String phone) {
		super();
		this.phone = phone;
	}
	/** default constructor */
    public MemberInfo() {
    }
    public MemberInfo(String id, String phone) {
        this.id = id;
        this.phone = phone;
    }
    public MemberInfo(String id, String phone,String recommenderId) {
        this.id = id;
        this.phone = phone;
        this.recommenderId = recommenderId;
    }
    /**
     * Sets the ten listed fields; regionalId, cityid, recommenderId, token and isVIP stay null.
     */
    public MemberInfo(String id, String userName, String userPwd, String birthday, String sex, String phone, String memo, Double glodCoins, Double cash, String invitationCode) {
        this.id = id;
        this.userName = userName;
        this.userPwd = userPwd;
        this.birthday = birthday;
        this.sex = sex;
        this.phone = phone;
        this.memo = memo;
        this.glodCoins = glodCoins;
        this.cash = cash;
        this.invitationCode = invitationCode;
        
    }
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	@Override
	public MemberVO toVO() {
		MemberVO memberVO = new MemberVO();
		memberVO.setId(id);
		memberVO.setName(userName);
		memberVO.setToken(token);
		memberVO.setPhone(phone);
		//double不直接转String
		memberVO.setGlod(glodCoins == null?0:glodCoins.intValue());
		// A null cash is sent as the string "0", not as null.
		if(cash == null)
			memberVO.setCash("0");
		else{
			int cashIntValue = cash.intValue();
			// A whole amount drops its decimal part, so 20.0 becomes "20" instead of
			// Double.toString's "20.0". An amount with a fraction keeps Double.toString form, so
			// 20.5 becomes "20.5".
			if(cash.doubleValue() == cashIntValue)
				memberVO.setCash(cashIntValue+"");
			else
				memberVO.setCash(cash.toString());
		}
		
		return memberVO;
	}
	public Boolean getIsVIP() {
		return isVIP;
	}
	public void setIsVIP(Boolean isVIP) {
		this.isVIP = isVIP;
	}
	
	/**
	 * Unlike toVO, carries no token or amounts; phone goes into the phone_number property.
	 */
	public CustomerVO toCustomerVO(){
		CustomerVO customerVO = new CustomerVO();
		customerVO.setId(id);
		customerVO.setName(userName);
		customerVO.setPhone_number(phone);
		return customerVO;
	}
	
}
