/*
 * Key under which the controller keeps the verification-code snapshot map in the servlet context.
 */
package com.bravobex.session;

public class SessionAttributeName {

	public static final String VERIFICATION_CODE = "VERIFICATION_CODE";
}
