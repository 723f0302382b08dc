package com.melrinia.cashdesk.client.bean;

/**
 * Session (shift) of receipts.
 */
public class ReceiptSession {
}
