package com.melrinia.cashdesk.client.bean.nspk;

/**
 * State of a QR payment.
 */
public class QrStatus {
}
