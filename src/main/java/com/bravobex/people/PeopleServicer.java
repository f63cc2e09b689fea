/*
 * Builds view objects from member records. Both list lookups call IMemberInfoService.getList with
 * a MemberInfo made from the phone number, then copy fields from each returned record into a new
 * PeopleVO or MemberVO. The address lookup calls AddressService with an Address that carries only
 * the person id.
 */
package com.bravobex.people;

import com.lanlador.beautiHouse.member.model.MemberInfo;
import com.lanlador.beautiHouse.member.service.IMemberInfoService;
import com.bravobex.address.Address;
import com.bravobex.address.AddressService;
import com.bravobex.people.customer.member.MemberVO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * PeopleServicer
 * 用于管理people的业务。
 * 包括：
 * <ul>
 * <li>获取PeopleVO列表</li>
 * <li>获取地址</li>
 * <li>获取MemberVO列表</li>
 * </ul>
 */
@Service
public class PeopleServicer implements PeopleService {
    
   @Autowired
   private AddressService addressService;
   @Autowired
   private IMemberInfoService memberInfoService;
   
    @Override
    public List<PeopleVO> getPeoples(String phone_number) {
        List<MemberInfo> memberInfoList = memberInfoService.getList(new MemberInfo(phone_number));
        List<PeopleVO> PeopleList = new ArrayList<PeopleVO>();
        for(MemberInfo memberInfo : memberInfoList){
            PeopleVO PeopleVO = new PeopleVO();
            PeopleVO.setName(memberInfo.getUserName());
            PeopleVO.setPhone_number(memberInfo.getPhone());
            PeopleList.add(PeopleVO);
        }
        return PeopleList;
    }
    
    @Override
    public List<Address> getAddresses(String people_id) {
        // Of the seven constructor arguments only the last, people_id, is set; the other six are
        // null.
        List<Address> addresses = addressService.get(new Address(null,null,null,null,null,null,people_id));
        return addresses;
    }

    @Override
    public List<MemberVO> getMembers(String phone_number) {
        List<MemberInfo> memberInfoList = memberInfoService.getList(new MemberInfo(phone_number));
        List<MemberVO> MemberVOList = new ArrayList<MemberVO>();
        for(MemberInfo memberInfo : memberInfoList){
            MemberVO memberVO = new MemberVO();
            memberVO.setId(memberInfo.getId());
            memberVO.setName(memberInfo.getUserName());
            memberVO.setPhone(memberInfo.getPhone());
            memberVO.setToken(memberInfo.getToken());
            // A null coin count becomes 0; otherwise intValue keeps only the integer part.
            memberVO.setGlod(memberInfo.getGlodCoins()==null?0:memberInfo.getGlodCoins().intValue());
            if(memberInfo.getCash() == null){
                memberVO.setCash("0");
            }else{
                // 整数金额不带小数部分输出
                int tmp_value = memberInfo.getCash().intValue();
                // A whole-number amount prints without a fraction: 30.0 gives int 30, the
                // comparison holds and the text is "30". For 30.5 the int is 30, the comparison
                // fails and toString is used. An amount beyond int range also fails the comparison
                // and falls through to toString.
                if(memberInfo.getCash().doubleValue()==tmp_value){
                    memberVO.setCash(tmp_value+"");
                }else{
                    memberVO.setCash(memberInfo.getCash().toString());
                }
            }
            MemberVOList.add(memberVO);
        }
        return MemberVOList;
    }
}
