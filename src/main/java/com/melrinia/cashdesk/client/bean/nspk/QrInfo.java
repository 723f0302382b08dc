package com.melrinia.cashdesk.client.bean.nspk;

/**
 * QR code registered in the fast payment system.
 */
public class QrInfo {
}
