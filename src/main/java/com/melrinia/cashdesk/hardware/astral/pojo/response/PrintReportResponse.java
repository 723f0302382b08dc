package com.melrinia.cashdesk.hardware.astral.pojo.response;

/**
 * Reply to PrintReport: only the common result and description.
 */
public class PrintReportResponse extends AbstractResponse {
}
