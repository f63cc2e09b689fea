/*
 * Handles GET login/service/code/permission by checking a phone number and verification code
 * against the codes stored in a servlet-context attribute named VERIFICATION_CODE. That attribute
 * is read as a map from phone number to VerificationCodeSnapshoot. When it is absent, an empty map
 * is passed. ShortMessageService decides the outcome, and its Response is returned as the response
 * body.
 */
package com.bravobex.login;

import com.lanlador.beautiHouse.member.service.IMemberInfoService;
import com.bravobex.shortmessage.code.verification.VerificationCodeSnapshoot;
import com.bravobex.shortmessage.service.ShortMessageService;
import com.bravobex.status.Response;

import java.util.HashMap;

import javax.annotation.Resource;
import javax.servlet.http.HttpSession;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("login")
public class LoginController {
	
	@Resource
	private IMemberInfoService memberInfoService;
	
	@Resource
	private ShortMessageService shortMessageService;
	
	@RequestMapping(method=RequestMethod.GET, value = "service/code/permission")
	@ResponseBody
	public Response getLoginPermission(
			HttpSession httpSession, 
			String mobilePhoneNumber, 
			String verificationCode) {
		 
		Response response = new Response();
		
		// The map lives in the servlet context, so one map is shared by all sessions and users.
		Object attribute = httpSession.getServletContext().getAttribute("VERIFICATION_CODE");
		
		// The cast is unchecked, so an attribute of another type raises ClassCastException here.
		HashMap<String, VerificationCodeSnapshoot> phoneVerificationCodeSnapshootMap = 
				(HashMap<String, VerificationCodeSnapshoot>) (attribute == null ?  new HashMap<>() : attribute);
		 
		response = shortMessageService.validateVerificationCode(phoneVerificationCodeSnapshootMap, 
				mobilePhoneNumber, verificationCode);
		
		return response; 
	}

}
