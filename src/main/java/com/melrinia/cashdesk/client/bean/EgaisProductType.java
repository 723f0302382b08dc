package com.melrinia.cashdesk.client.bean;

/**
 * Kind of a product in EGAIS.
 */
public enum EgaisProductType {

}
