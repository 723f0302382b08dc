/*
 * Request carrying a sendCheckTo string, a Payment and additional text; its reply is parsed into
 * CloseCheckResponse.
 */
package com.melrinia.cashdesk.hardware.astral.pojo.request;

import com.melrinia.cashdesk.hardware.astral.pojo.response.CloseCheckResponse;
import com.google.gson.Gson;

public class CloseCheck extends AbstractRequest<CloseCheckResponse> {
	
	private String sendCheckTo;
	/**
	 * Payment is not imported, so it resolves within this package; this class only holds the
	 * reference and never reads it.
	 */
	private Payment payment;
	private String addInfo;
	
	public CloseCheck(String sendCheckTo, Payment payment, String addInfo) {
		this.sendCheckTo = sendCheckTo;
		this.payment = payment;
		this.addInfo = addInfo;
	}
	
	public void setAddInfo(String addInfo) {
		this.addInfo = addInfo;
	}
	public void setPayment(Payment payment) {
		this.payment = payment;
	}
	public void setSendCheckTo(String sendCheckTo) {
		this.sendCheckTo = sendCheckTo;
	}
	
	@Override
	public CloseCheckResponse parse(Gson gson, String jsonActual) {
		return gson.fromJson(jsonActual, CloseCheckResponse.class);
	}
	
}
