/*
 * Start and stop operations on an Authorization, which AuthorizationService carries out as local
 * HTTP commands.
 */
package com.lanlador.beautiHouse.system.service;

import com.lanlador.beautiHouse.system.model.Authorization;

public interface IAuthorizationService {
	public void start(Authorization entity);
	
	public void stop(Authorization entity);
}
