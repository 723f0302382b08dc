/*
 * Request carrying one text string and a force-print flag; its reply is parsed into PrintResponse.
 */
package com.melrinia.cashdesk.hardware.astral.pojo.request;

import com.melrinia.cashdesk.hardware.astral.pojo.response.PrintResponse;
import com.google.gson.Gson;

public class Print extends AbstractRequest<PrintResponse> {
	
	private String string;
	/**
	 * Primitive, so unlike the boxed fields of the other requests it cannot be null and defaults
	 * to false if never assigned.
	 */
	private boolean forcePrint;
	
	
	public Print(String string, boolean forcePrint) {
		this.string = string;
		this.forcePrint = forcePrint;
	}
	
	
	public String getString() {
		return string;
	}
	
	public boolean isForcePrint() {
		return forcePrint;
	}
	
	public void setForcePrint(boolean forcePrint) {
		this.forcePrint = forcePrint;
	}
	
	public void setString(String string) {
		this.string = string;
	}

	@Override
	public PrintResponse parse(Gson gson, String jsonActual) {
		return gson.fromJson(jsonActual, PrintResponse.class);
	}
	
}
