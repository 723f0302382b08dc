package com.melrinia.cashdesk.client.bean;

/**
 * Receipt with its items.
 */
public class ReceiptContainer {
}
