package com.dorrania.skypos.data;

import com.google.gson.annotations.SerializedName;

/**
 * Result params of an Activation operation: the TMS and key loading statuses.
 */
public class ActivationResult {

    @SerializedName("Tms")
    private String tms;

    @SerializedName("Keys")
    private String keys;

    public final String getTms() {
        return tms;
    }

    public final String getKeys() {
        return keys;
    }

    public final String getTmsStatus() {
        return tms;
    }

    public final String getKeysStatus() {
        return keys;
    }
}
