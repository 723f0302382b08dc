package com.melrinia.cashdesk.client.bean;

/**
 * What the cashier does with an order.
 */
public enum OrderAction {
    CREDIT,
    FULL_PAYMENT,
    ISSUE;
}
