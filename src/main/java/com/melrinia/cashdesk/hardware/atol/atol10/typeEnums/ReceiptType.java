/*
 * Lists the receipt kinds with the string each one is sent as. getStrReceiptType returns that
 * string, not the constant name.
 */
package com.melrinia.cashdesk.hardware.atol.atol10.typeEnums;

public enum ReceiptType {
    SELL("sell"),
    BUY("buy"),
    SELL_RETURN("sellReturn"),
    BUY_RETURN("buyReturn"),
    SELL_CORRECTION("sellCorrection"),
    BUY_CORRECTION("buyCorrection"),
    SELL_RETURN_CORRECTION("sellReturnCorrection"),
    BUY_RETURN_CORRECTION("buyReturnCorrection"),
    CASH_IN("cashIn"),
    CASH_OUT("cashOut"),
    NON_FISCAL("nonFiscal");

    /**
     * A camel-cased string per kind; for example, SELL_RETURN maps to sellReturn.
     */
    private String strReceiptType;

    private ReceiptType(String strReceiptType) {
        this.strReceiptType = strReceiptType;
    }

    public String getStrReceiptType() {
        return strReceiptType;
    }
}
