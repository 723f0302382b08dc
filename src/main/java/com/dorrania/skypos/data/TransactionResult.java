/*
 * Gson target for a Transaction reply: eight string fields, each filled from its capitalised JSON
 * key and read through a getter, with null for any key the reply leaves out. There are no setters,
 * so an instance only carries what deserialisation put in.
 */
package com.dorrania.skypos.data;

import com.google.gson.annotations.SerializedName;

/**
 * Result params of a Transaction operation.
 */
public class TransactionResult {

    @SerializedName("Code")
    private String code;

    @SerializedName("Rc")
    private String rc;

    @SerializedName("Message")
    private String message;

    @SerializedName("Rrn")
    private String rrn;

    /**
     * Amount stays text as received; no number conversion happens here.
     */
    @SerializedName("Amount")
    private String amount;

    @SerializedName("CardNumber")
    private String cardNumber;

    @SerializedName("Date")
    private String date;

    @SerializedName("Time")
    private String time;

    public final String getCode() {
        return code;
    }

    public final String getRc() {
        return rc;
    }

    public final String getMessage() {
        return message;
    }

    public final String getRrn() {
        return rrn;
    }

    public final String getAmount() {
        return amount;
    }

    public final String getCardNumber() {
        return cardNumber;
    }

    public final String getDate() {
        return date;
    }

    public final String getTime() {
        return time;
    }
}
