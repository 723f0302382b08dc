package com.melrinia.cashdesk.client.bean;

/**
 * Check state of the marking code of a receipt item.
 */
public enum MarkCodeStatus {

}
