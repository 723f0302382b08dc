package com.melrinia.cashdesk.client.bean;

/**
 * State of a receipt on the server.
 */
public enum ReceiptDtoStatus {
    CLOSED;
}
