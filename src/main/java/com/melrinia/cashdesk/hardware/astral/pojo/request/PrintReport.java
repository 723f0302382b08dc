/*
 * Request holding a single report code; its reply is parsed into PrintReportResponse.
 */
package com.melrinia.cashdesk.hardware.astral.pojo.request;

import com.melrinia.cashdesk.hardware.astral.pojo.response.PrintReportResponse;
import com.google.gson.Gson;

public class PrintReport extends AbstractRequest<PrintReportResponse> {
	
	/**
	 * Kept as a raw Integer with no enum or range check, so any number, or null, is passed on.
	 */
	private Integer reportCode;
	
	public PrintReport(Integer reportCode) {
		this.reportCode = reportCode;
	}

	public Integer getReportCode() {
		return reportCode;
	}

	public void setReportCode(Integer reportCode) {
		this.reportCode = reportCode;
	}

	@Override
	public PrintReportResponse parse(Gson gson, String jsonActual) {
		return gson.fromJson(jsonActual, PrintReportResponse.class);
	}
	
	
}
