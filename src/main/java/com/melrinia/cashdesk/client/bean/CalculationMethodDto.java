package com.melrinia.cashdesk.client.bean;

/**
 * Calculation method of a receipt item (tag 1214).
 */
public enum CalculationMethodDto {
    FULL_PAY,
    PREPAY_FULL,
    PREPAY_PARTIAL,
    REPAID_EXPENSE;
}
