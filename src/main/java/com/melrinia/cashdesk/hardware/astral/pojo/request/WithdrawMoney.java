/*
 * Request carrying a single cash amount; its reply is parsed into WithdrawMoneyResponse.
 */
package com.melrinia.cashdesk.hardware.astral.pojo.request;

import com.melrinia.cashdesk.hardware.astral.pojo.response.WithdrawMoneyResponse;
import com.google.gson.Gson;

public class WithdrawMoney extends AbstractRequest<WithdrawMoneyResponse> {
	
	/**
	 * Boxed Integer passed on as given, so null or negative values are not rejected here.
	 */
	private Integer cash;
	
	public WithdrawMoney(Integer cash) {
		this.cash = cash;
	}

	public void setCash(Integer cash) {
		this.cash = cash;
	}

	@Override
	public WithdrawMoneyResponse parse(Gson gson, String jsonActual) {
		return gson.fromJson(jsonActual, WithdrawMoneyResponse.class);
	}
	
}
