package com.melrinia.cashdesk.client.bean.nspk;

/**
 * Link of a QR code.
 */
public class QrLink {
}
