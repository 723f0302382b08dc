package com.melrinia.cashdesk.hardware.astral.pojo.response;

/**
 * Reply to PrintEgaisSlip: only the common result and description.
 */
public class PrintEgaisSlipResponse extends AbstractResponse {
}
