package com.melrinia.cashdesk.client.bean;

/**
 * Kind of a receipt on the server.
 */
public enum ReceiptDtoType {
    SALE,
    SALE_RETURN,
    PURCHASE,
    PURCHASE_RETURN,
    CORRECTION_SALE,
    CORRECTION_PURCHASE,
    ENTRY_CASH,
    PAY_CASH;
}
