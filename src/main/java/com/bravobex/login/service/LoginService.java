/*
 * Declares no methods; LoginServicer implements it as a Spring service.
 */
package com.bravobex.login.service;

public interface LoginService {

}
