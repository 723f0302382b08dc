package com.melrinia.cashdesk.client.bean;

/**
 * How a discount is given: as a percent or as a sum.
 */
public enum DiscountType {
    PERCENT,
    SUM;
}
