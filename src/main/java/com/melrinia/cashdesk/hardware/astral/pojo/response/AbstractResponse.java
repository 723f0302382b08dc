package com.melrinia.cashdesk.hardware.astral.pojo.response;

/**
 * Common part of every reply: result 0 means success, otherwise description says what failed.
 */
public abstract class AbstractResponse {

	private int result;
	private String description;

	public int getResult() {
		return result;
	}

	public String getDescription() {
		return description;
	}
}
