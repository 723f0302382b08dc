package com.melrinia.cashdesk.ibank_sbp.bean;

/**
 * Reply to refund-prepare.
 */
public class PaymentRefundPrepareResponse {
}
