package com.melrinia.cashdesk.client.bean;

/**
 * Kind of the buyer of a receipt.
 */
public enum CustomerType {

}
