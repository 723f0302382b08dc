/*
 * Gson fills each private field from the JSON key named in its SerializedName; with no setters or
 * constructor, values come only from deserialisation, and keys missing from the JSON leave null.
 */
package com.dorrania.skypos.data;

import com.google.gson.annotations.SerializedName;

/**
 * Params of the terminal's ReconciliationResult request (closing the day).
 */
public class ReconciliationResult {

    @SerializedName("Code")
    private String code;

    @SerializedName("Rc")
    private String rc;

    @SerializedName("Message")
    private String message;

    /**
     * Date and Time stay as raw text; nothing here parses them.
     */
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

    public final String getDate() {
        return date;
    }

    public final String getTime() {
        return time;
    }
}
