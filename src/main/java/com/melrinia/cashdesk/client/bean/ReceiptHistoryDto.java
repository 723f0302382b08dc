package com.melrinia.cashdesk.client.bean;

/**
 * Entry of the history of a receipt.
 */
public class ReceiptHistoryDto {
}
