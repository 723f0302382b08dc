package com.melrinia.cashdesk.client.bean;

/**
 * Request to send a receipt to the buyer again.
 */
public class ResendReceiptRequest {
}
