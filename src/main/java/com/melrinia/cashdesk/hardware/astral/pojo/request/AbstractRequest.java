/*
 * Base request that holds a command name and a session key, and turns reply JSON into its response
 * type T.
 */
package com.melrinia.cashdesk.hardware.astral.pojo.request;

import com.google.gson.Gson;

public abstract class AbstractRequest<T> {
	
	private String command;
	private String sessionKey;
	
	
	{
        // Runs before either constructor body and sets command to the concrete subclass's simple
        // name, so an AddGoods instance gets "AddGoods".
        command = this.getClass().getSimpleName();
    }
	
	public AbstractRequest(String sessionKey) {
		this.sessionKey = sessionKey;
	}
	
	public void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
	}

	/**
	 * The subclass constructors here call this implicitly, so sessionKey stays null until
	 * setSessionKey is called.
	 */
	public AbstractRequest() {
		this(null);
	}
	
	
	public abstract T parse(Gson gson, String jsonActual);

}
