package com.melrinia.cashdesk.ibank_sbp.bean;

/**
 * Reply to refund-status.
 */
public class PaymentRefundStatusResponse {
}
