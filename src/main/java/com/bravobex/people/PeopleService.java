/*
 * Declares the people lookups that the controller calls: people and members by phone number, and
 * addresses by person id; PeopleServicer implements them.
 */
package com.bravobex.people;

import com.bravobex.address.Address;
import com.bravobex.people.customer.member.MemberVO;

import java.util.List;

/**
 * PeopleService
 * 用于管理people的业务接口。
 * 包括：
 * <ul>
 * <li>获取PeopleVO列表</li>
 * <li>获取地址</li>
 * <li>获取MemberVO列表</li>
 * </ul>
 */
public interface PeopleService {
    
    public List<PeopleVO> getPeoples(String phone_number);
    
    public List<Address> getAddresses(String people_id);
    
    public List<MemberVO> getMembers(String phone_number);
}
