package com.melrinia.cashdesk.ibank_sbp.bean;

/**
 * Reply to refund-commit.
 */
public class PaymentRefundResponse {
}
