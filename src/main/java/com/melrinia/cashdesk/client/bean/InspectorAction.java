package com.melrinia.cashdesk.client.bean;

/**
 * Action of the marking inspector on a receipt.
 */
public enum InspectorAction {

}
