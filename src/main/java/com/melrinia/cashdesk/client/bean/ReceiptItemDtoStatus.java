package com.melrinia.cashdesk.client.bean;

/**
 * State of a receipt item on the server.
 */
public enum ReceiptItemDtoStatus {
    OPEN;
}
