package com.melrinia.cashdesk.client.bean.nspk;

/**
 * State of a refund of a QR payment.
 */
public class QrRefundStatus {
}
