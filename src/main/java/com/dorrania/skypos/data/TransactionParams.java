package com.dorrania.skypos.data;

import com.google.gson.annotations.SerializedName;

/**
 * Params of a Transaction request: the operation, the amount in minor units and its currency.
 */
public class TransactionParams {

    @SerializedName("Operation")
    private String operation;

    @SerializedName("Amount")
    private String amount;

    @SerializedName("Currency")
    private Currency currency;

    @SerializedName("Reference")
    private String reference;

    public final void setOperation(String operation) {
        this.operation = operation;
    }

    public final void setAmount(String amount) {
        this.amount = amount;
    }

    public final void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public final void setReference(String reference) {
        this.reference = reference;
    }

    /** ISO 4217 numeric code and the number of minor-unit digits. */
    public static class Currency {

        @SerializedName("Code")
        private final int code;

        @SerializedName("Exponent")
        private final int exponent;

        public Currency(int code, int exponent) {
            this.code = code;
            this.exponent = exponent;
        }
    }
}
