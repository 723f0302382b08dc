package com.melrinia.cashdesk.hardware.atol.atol10.typeEnums;

/**
 * Payment method of a receipt item (tag 1214) as the JSON tasks name it.
 */
public enum PaymentMethodType {
    FULL_PREPAYMENT("fullPrepayment"),
    PREPAYMENT("prepayment"),
    ADVANCE("advance"),
    FULL_PAYMENT("fullPayment"),
    PARTIAL_PAYMENT("partialPayment"),
    CREDIT("credit"),
    CREDIT_PAYMENT("creditPayment");

    private String strPaymentMethodType;

    private PaymentMethodType(String strPaymentMethodType) {
        this.strPaymentMethodType = strPaymentMethodType;
    }

    public String getStrPaymentMethodType() {
        return strPaymentMethodType;
    }
}
