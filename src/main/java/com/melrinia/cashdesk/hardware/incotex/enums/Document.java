package com.melrinia.cashdesk.hardware.incotex.enums;

/**
 * Kinds of documents the register forms.
 */
public enum Document {
    CANCEL,
    CASH_RECEIPT,
    CASH_RECEIPT_CORRECTION,
    CALC_STATE_REPORT,
    LAST_FN_SHIFT_REPORT
}
