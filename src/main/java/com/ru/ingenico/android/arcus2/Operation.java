/*
 * Lists the operation kinds and maps an int ordinal back to a constant.
 */
package com.ru.ingenico.android.arcus2;

public enum Operation {
    NONE,
    PURCHASE,
    PURCHASE_PREPAID,
    PREAUTHORIZATION,
    PREAUTHORIZATION_CONFIRMATION,
    REFUND,
    VOID,
    VOID_ADVICE,
    CREDIT,
    CREDIT_VOUCHER,
    CASH_ADVANCE,
    UTILITY_PAYMENT,
    BILLING_PAYMENT,
    TOP_UP,
    FULL_AMOUNT_TOP_UP,
    BALANCE,
    OFFLINE_BALANCE,
    MINI_STATEMENT,
    OFFLINE_MINI_STATEMENT,
    PIN_CHANGE,
    PIN_ENROLLMENT,
    OFFLINE_PIN_UNBLOCK,
    HOST_CONNECTION_TEST,
    VOID_LAST_TRANSACTION,
    GET_LAST_TRANSACTION,
    GET_LAST_RECEIPT,
    CLOSE_BATCH,
    CLOSE_SHIFT,
    CLOSE_DAY,
    CASHIER_MENU,
    SENIOR_CASHIER_MENU,
    ADMINISTRATIVE_MENU,
    APPLICATION_INFO,
    UNKNOWN;

    /**
     * Any int outside 0 to values().length - 1 maps to UNKNOWN: 1 gives PURCHASE, -1 and 34 give
     * UNKNOWN. Inserting or reordering constants changes which operation each int yields.
     */
    public static Operation getOperation(int ordinal) {
        if (ordinal < 0 || ordinal >= values().length) {
            return UNKNOWN;
        }
        return values()[ordinal];
    }
}
