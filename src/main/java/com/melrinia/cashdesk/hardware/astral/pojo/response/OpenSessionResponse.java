package com.melrinia.cashdesk.hardware.astral.pojo.response;

/**
 * Reply to OpenSession: the key of the new session and the protocol version of the server.
 */
public class OpenSessionResponse extends AbstractResponse {

	private String sessionKey;
	private String protocolVer;

	public String getSessionKey() {
		return sessionKey;
	}

	public String getProtocolVer() {
		return protocolVer;
	}
}
