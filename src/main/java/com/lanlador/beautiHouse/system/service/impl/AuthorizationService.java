/*
 * Sends authorization start and stop requests as HTTP commands to the MediaServer application on
 * this host, passing the Authorization entity with each request.
 */
package com.lanlador.beautiHouse.system.service.impl;

import com.lanlador.beautiHouse.constant.SysConfigConstant;
import com.lanlador.beautiHouse.system.model.Authorization;
import com.lanlador.beautiHouse.system.service.IAuthorizationService;
import com.lanlador.beautiHouse.util.HttpCommandUtil;

import org.springframework.stereotype.Service;

@Service
public class AuthorizationService implements IAuthorizationService{

	@Override
	public void start(Authorization entity){
		// The target is built on every call from the loopback address and the port read from
		// SysConfigConstant.config, so a changed port takes effect on the next call.
		HttpCommandUtil.execCommand("http://127.0.0.1:"+SysConfigConstant.config.getWebServerPort()+"/MediaServer/authorization/start.do", entity);
	}

	@Override
	public void stop(Authorization entity) {
		HttpCommandUtil.execCommand("http://127.0.0.1:"+SysConfigConstant.config.getWebServerPort()+"/MediaServer/authorization/stop.do", entity);
	}
}
