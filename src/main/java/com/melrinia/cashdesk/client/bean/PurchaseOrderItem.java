package com.melrinia.cashdesk.client.bean;

/**
 * Item of a purchase order.
 */
public class PurchaseOrderItem {
}
