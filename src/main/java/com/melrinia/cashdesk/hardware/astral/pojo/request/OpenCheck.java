/*
 * Request bundling cashier, check type, tax system, correction and agent details; its reply is
 * parsed into OpenCheckResponse.
 */
package com.melrinia.cashdesk.hardware.astral.pojo.request;

import com.melrinia.cashdesk.hardware.astral.pojo.enums.ReceiptTypeCode;
import com.melrinia.cashdesk.hardware.astral.pojo.model.Agent;
import com.melrinia.cashdesk.hardware.astral.pojo.model.CashierInfo;
import com.melrinia.cashdesk.hardware.astral.pojo.model.CorrectionInfo;
import com.melrinia.cashdesk.hardware.astral.pojo.response.OpenCheckResponse;
import com.google.gson.Gson;

public class OpenCheck extends AbstractRequest<OpenCheckResponse>{
	
	
	private CashierInfo cashierInfo;
	/**
	 * Stored as the integer code taken from ReceiptTypeCode, so setCheckType can assign any
	 * integer without going through the enum.
	 */
	private Integer checkType;
	private Integer taxSystem;
	private CorrectionInfo correctionInfo;
	private Agent agent;
	
	
	/**
	 * checkType must be non-null because getCode() is called on it at once; the other arguments,
	 * including correctionInfo and agent, are stored as given, null included.
	 */
	public OpenCheck(CashierInfo cashierInfo, ReceiptTypeCode checkType, Integer taxSystem,
			CorrectionInfo correctionInfo, Agent agent) {
		this.cashierInfo = cashierInfo;
		this.checkType = checkType.getCode();
		this.taxSystem = taxSystem;
		this.correctionInfo = correctionInfo;
		this.agent = agent;
	}

	public void setAgent(Agent agent) {
		this.agent = agent;
	}
	
	public void setCheckType(Integer checkType) {
		this.checkType = checkType;
	}
	
	public void setCorrectionInfo(CorrectionInfo correctionInfo) {
		this.correctionInfo = correctionInfo;
	}

	public void setTaxSystem(Integer taxSystem) {
		this.taxSystem = taxSystem;
	}

	@Override
	public OpenCheckResponse parse(Gson gson, String jsonActual) {
		return gson.fromJson(jsonActual, OpenCheckResponse.class);
	}
	
	
	
}
