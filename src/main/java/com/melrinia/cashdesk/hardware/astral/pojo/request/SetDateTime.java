/*
 * Request holding a java.util.Date to set, typed to SetDateTimeResponse as its reply.
 */
package com.melrinia.cashdesk.hardware.astral.pojo.request;

import com.melrinia.cashdesk.hardware.astral.pojo.response.SetDateTimeResponse;
import com.google.gson.Gson;

import java.util.Date;

public class SetDateTime extends AbstractRequest<SetDateTimeResponse> {
	
	/**
	 * Date is mutable and the reference is kept as passed, so later changes made by the caller
	 * show through.
	 */
	private Date dateTime;

	public SetDateTime(Date dateTime) {
		this.dateTime = dateTime;
	}

	public void setDateTime(Date dateTime) {
		this.dateTime = dateTime;
	}

	@Override
	public SetDateTimeResponse parse(Gson gson, String jsonActual) {
		return null;
	}

}
