package com.melrinia.cashdesk.client.bean;

/**
 * Payment subject of a receipt item (tag 1212).
 */
public enum PaymentSubjectDto {
    PRODUCT;
}
