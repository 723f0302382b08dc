package com.melrinia.cashdesk.ibank_sbp.bean;

/**
 * Reply to qr-code-register.
 */
public class QrPaymentRegistrationResponse {
}
