/*
 * Maps each receipt kind to the camel-case string returned by getStrReceiptType, so callers send
 * that string rather than the enum name.
 */
package com.melrinia.cashdesk.android.atol.beans.typeEnums;

import org.jetbrains.annotations.NotNull;

public enum AtolReceiptType {

    SELL("sell"),
    BUY("buy"),
    SELL_RETURN("sellReturn"),
    BUY_RETURN("buyReturn"),
    SELL_CORRECTION("sellCorrection"),
    BUY_CORRECTION("buyCorrection"),
    SELL_RETURN_CORRECTION("sellReturnCorrection"),
    BUY_RETURN_CORRECTION("buyReturnCorrection"),

    /**
     * These three kinds come after the sale, purchase, return and correction kinds and are a
     * separate group.
     */
    CASH_IN("cashIn"),
    CASH_OUT("cashOut"),
    NON_FISCAL("nonFiscal");

    private final @NotNull String strReceiptType;

    AtolReceiptType(String strReceiptType){
        this.strReceiptType = strReceiptType;
    }

    public @NotNull String getStrReceiptType() {
        return strReceiptType;
    }
}
