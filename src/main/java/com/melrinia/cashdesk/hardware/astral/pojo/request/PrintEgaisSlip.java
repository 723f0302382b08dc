/*
 * Request carrying shift and check numbers plus kpp, url, sign and scale strings; its reply is
 * parsed into PrintEgaisSlipResponse.
 */
package com.melrinia.cashdesk.hardware.astral.pojo.request;

import com.melrinia.cashdesk.hardware.astral.pojo.response.PrintEgaisSlipResponse;
import com.google.gson.Gson;

public class PrintEgaisSlip extends AbstractRequest<PrintEgaisSlipResponse> {
	
	private Integer shiftNum;
	private Integer checkNum;
	private String kpp;
	private String url;
	private String sign;
	private String scale;
	
	
	/**
	 * The numbers are boxed Integers and the rest are plain Strings; all six are stored as given,
	 * with no format, length or null checks.
	 */
	public PrintEgaisSlip(Integer shiftNum, Integer checkNum, String kpp, String url, String sign, String scale) {
		this.shiftNum = shiftNum;
		this.checkNum = checkNum;
		this.kpp = kpp;
		this.url = url;
		this.sign = sign;
		this.scale = scale;
	}
	
	public Integer getCheckNum() {
		return checkNum;
	}
	
	public String getKpp() {
		return kpp;
	}
	
	public String getScale() {
		return scale;
	}
	
	public Integer getShiftNum() {
		return shiftNum;
	}
	
	public String getSign() {
		return sign;
	}
	
	public String getUrl() {
		return url;
	}
	
	public void setCheckNum(Integer checkNum) {
		this.checkNum = checkNum;
	}
	
	public void setKpp(String kpp) {
		this.kpp = kpp;
	}
	
	public void setScale(String scale) {
		this.scale = scale;
	}
	
	public void setShiftNum(Integer shiftNum) {
		this.shiftNum = shiftNum;
	}
	
	public void setSign(String sign) {
		this.sign = sign;
	}
	
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Reads none of this request's fields and only maps the reply text with the given Gson; a
	 * malformed reply makes Gson throw JsonSyntaxException instead of returning.
	 */
	@Override
	public PrintEgaisSlipResponse parse(Gson gson, String jsonActual) {
		return gson.fromJson(jsonActual, PrintEgaisSlipResponse.class);
	}
	
}
