/*
 * Request that closes the session whose key goes to AbstractRequest; parse turns the raw JSON
 * reply into a CloseSessionResponse using the caller's Gson.
 */
package com.melrinia.cashdesk.hardware.astral.pojo.request;

import com.melrinia.cashdesk.hardware.astral.pojo.response.CloseSessionResponse;
import com.google.gson.Gson;

public class CloseSession extends AbstractRequest<CloseSessionResponse> {

	public CloseSession(String sessionKey) {
		super(sessionKey);
	}

	@Override
	public CloseSessionResponse parse(Gson gson, String jsonActual) {
		return gson.fromJson(jsonActual, CloseSessionResponse.class);
	}
}
