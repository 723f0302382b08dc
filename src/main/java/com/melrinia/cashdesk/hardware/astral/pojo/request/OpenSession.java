/*
 * Request carrying a login, a password and a connection password; its reply is parsed into
 * OpenSessionResponse.
 */
package com.melrinia.cashdesk.hardware.astral.pojo.request;

import com.melrinia.cashdesk.hardware.astral.pojo.response.OpenSessionResponse;
import com.google.gson.Gson;

public class OpenSession extends AbstractRequest<OpenSessionResponse> {
	
	private String login;
	private String password;
	private String connectionPassword;

	
	/**
	 * Built through the implicit super() call like the other requests, so its own session key
	 * stays null unless setSessionKey is used.
	 */
	public OpenSession(String login, String password, String connectionPassword) {
		this.login = login;
		this.password = password;
		this.connectionPassword = connectionPassword;
	}
	
	public void setConnectionPassword(String connectionPassword) {
		this.connectionPassword = connectionPassword;
	}
	public void setLogin(String login) {
		this.login = login;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	
	@Override
	public OpenSessionResponse parse(Gson gson, String jsonActual) {
		return gson.fromJson(jsonActual, OpenSessionResponse.class);
	}
	
}
