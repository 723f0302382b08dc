package com.melrinia.cashdesk.client.bean;

/**
 * State of an excise stamp in EGAIS.
 */
public enum EgaisMarkStatus {

}
