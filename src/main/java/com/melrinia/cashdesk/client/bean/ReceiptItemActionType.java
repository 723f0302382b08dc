package com.melrinia.cashdesk.client.bean;

/**
 * Action recorded in the history of a receipt item.
 */
public enum ReceiptItemActionType {

}
