/*
 * Holds a login response, and reports success only when the token, its id and its access token are
 * all non-null; isSuccessfull is not consulted.
 */
package com.calralix.daran.core.model;

public class LoginResult {

	public Auth token;
	public String errorMessage;
	public boolean isSuccessfull;

	public boolean isSuccess() {
		return (token != null && token.id != null && token.accessToken != null);
	}

}
