package com.melrinia.cashdesk.client.bean;

/**
 * Purchase order document.
 */
public class PurchaseOrderDocument {
}
