/*
 * Gson target for a SessionTMS reply: State and Status strings, getters only, null when a key is
 * absent.
 */
package com.dorrania.skypos.data;

import com.google.gson.annotations.SerializedName;

/**
 * Result params of a SessionTMS operation.
 */
public class TmsResult {

    @SerializedName("State")
    private String state;

    @SerializedName("Status")
    private String status;

    public final String getState() {
        return state;
    }

    public final String getStatus() {
        return status;
    }
}
