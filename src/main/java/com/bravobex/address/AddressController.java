/*
 * Exposes HTTP endpoints under "address" for saving a user's address and listing a user's
 * addresses, delegating storage to AddressService. Every result is wrapped in a Response carrying
 * a status flag, a message and optional data. The add endpoint takes the owner from the "user_id"
 * request parameter, not from the JSON body.
 */
package com.bravobex.address;

import com.bravobex.status.Response;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 用户地址信息 控制类.
 */
@Controller
@RequestMapping("address")
public class AddressController {
	@Autowired
	private AddressService addressServicer;
	
	/**
	 * 保存用户地址
	 */
	@RequestMapping(method = RequestMethod.POST, value = "add")
	@ResponseBody
	public Response add(HttpServletRequest httpServletRequest, @RequestBody Address address) {
		Response response = new Response();
		
		// The request parameter replaces any people id sent in the body; if the parameter is
		// absent, getParameter returns null and null is stored.
		String userId = httpServletRequest.getParameter("user_id");
		address.setPeopleId(userId);
		
		// Both coordinates are required, checked longitude first: a missing one returns status
		// false with a message naming that field, and nothing is saved.
		Double longitude = address.getLongitude();
		if (longitude == null) {
			response.setStatus(false);
			response.setMessage("缺少 \"longitude\" 参数");
			return response;
		}
		
		Double latitude = address.getLatitude();
		if (latitude == null) {
			response.setStatus(false);
			response.setMessage("缺少 \"latitude\" 参数");
			return response;
		}
		
		// New addresses start as not logically deleted, matching the false flag that getList
		// passes as its filter.
		address.setIsLogicDelete(false);
		addressServicer.save(address);
		
		response.setStatus(true);
		response.setMessage("保存成功。");
		// The same Address object handed to save is returned as the data, carrying any fields the
		// service set on it.
		response.setData(address);
		return response;
	}
	
	/**
	 * 获取用户地址信息
	 */
	@RequestMapping(method = RequestMethod.GET, value = "list")
	@ResponseBody
	public Response getList(@RequestParam("user_id") String userId) {
		Response response = new Response();
		
		// An example Address carries the criteria handed to the service's get: this user's id and
		// a false logical-delete flag.
		Address address = new Address();
		address.setPeopleId(userId);
		address.setIsLogicDelete(false);
		List<Address> addressList = addressServicer.get(address);
		
		response.setStatus(true);
		response.setMessage("获取数据成功");
		response.setData(addressList);
		return response;
	}
}
