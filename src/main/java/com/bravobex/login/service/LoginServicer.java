/*
 * Spring service implementing LoginService; its only member is an injected ShortMessageService.
 */
package com.bravobex.login.service;

import com.bravobex.shortmessage.service.ShortMessageService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class LoginServicer implements LoginService {
	
	@Resource
	private ShortMessageService shortMessageServicer;

}
