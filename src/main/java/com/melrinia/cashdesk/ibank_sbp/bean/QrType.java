package com.melrinia.cashdesk.ibank_sbp.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Kind of QR code to register; the API takes the numeric code of the kind.
 */
public enum QrType {
    @SerializedName("02")
    DYNAMIC
}
