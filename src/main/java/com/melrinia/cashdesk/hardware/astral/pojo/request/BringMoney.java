/*
 * Request carrying a single cash amount; its reply is parsed into BringMoneyResponse.
 */
package com.melrinia.cashdesk.hardware.astral.pojo.request;

import com.melrinia.cashdesk.hardware.astral.pojo.response.BringMoneyResponse;
import com.google.gson.Gson;

public class BringMoney extends AbstractRequest<BringMoneyResponse> {
	
	/**
	 * Boxed, so null is allowed; the value is passed on as given, with no sign or range check.
	 */
	private Integer cash;

	public BringMoney(Integer cash) {
		this.cash = cash;
	}

	public void setCash(Integer cash) {
		this.cash = cash;
	}

	@Override
	public BringMoneyResponse parse(Gson gson, String jsonActual) {
		return gson.fromJson(jsonActual, BringMoneyResponse.class);
	}
	
	
}
