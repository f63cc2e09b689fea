/*
 * Serves JSON endpoints under the people path. Three GET lookups pass one request parameter
 * straight to PeopleService and return its list. A POST turns a reported coordinate value object
 * into its persistent form and saves it through PeopleCoordinateService. Spring binds handler
 * arguments that have no annotation from the request parameters of the same name, so a missing
 * parameter arrives as null.
 */
package com.bravobex.people;

import com.bravobex.address.Address;
import com.bravobex.people.coordinate.PeopleCoordinate;
import com.bravobex.people.coordinate.PeopleCoordinateService;
import com.bravobex.people.coordinate.PeopleCoordinateValueObject;
import com.bravobex.people.customer.member.MemberVO;
import com.bravobex.status.Result;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * PeopleController。
 * 用于people相关的界面。
 * 包括：
 * <ul>
 * <li>获取people列表</li>
 * <li>获取地址</li>
 * <li>上报坐标</li>
 * <li>获取members</li>
 * </ul>
 */
@Controller
@RequestMapping("people")
public class PeopleController {
    
    @Autowired
    private PeopleCoordinateService peopleCoordinateService;
    @Autowired
    private PeopleService peopleService;
    
    @RequestMapping(method=RequestMethod.GET,value="list")
    @ResponseBody
    public List<PeopleVO> getPeoples(String phone_number) {
        // The phone number is passed on unchecked, null included.
        List<PeopleVO> peoples = peopleService.getPeoples(phone_number);
        return peoples;
    }
    
    @RequestMapping(method=RequestMethod.GET,value="address")
    @ResponseBody
    public List<Address> getAddresses(String people_id) {
        List<Address> addresses = peopleService.getAddresses(people_id);
        return addresses;
    }
    
    @RequestMapping(method=RequestMethod.POST,value="coordinate/report")
    @ResponseBody
    public Result<PeopleCoordinateValueObject> reportCoordinate(PeopleCoordinateValueObject peopleCoordinateValueObject) {
        // toPersist converts the bound value object, and the cast expects it to yield a
        // PeopleCoordinate; any other type throws ClassCastException.
        PeopleCoordinate peopleCoordinate = (PeopleCoordinate) peopleCoordinateValueObject.toPersist();
        // The raw Result cast hands back whatever save returns under the declared generic type,
        // and the type argument is not checked at runtime.
        return (Result) peopleCoordinateService.save((com.bravobex.object.Valueable) peopleCoordinate);
    }
    
    @RequestMapping(method=RequestMethod.GET,value="member")
    @ResponseBody
    public List<MemberVO> getMembers(String phone_number) {
        List<MemberVO> members = peopleService.getMembers(phone_number);
        return members;
    }
}
