/*
 * Gson target for Status params: a Status string and an int Timeout, read through getters only;
 * absent keys leave null and 0.
 */
package com.dorrania.skypos.data;

import com.google.gson.annotations.SerializedName;

/**
 * Params of the terminal's Status request.
 */
public class StatusParams {

    @SerializedName("Status")
    private String status;

    @SerializedName("Timeout")
    private int timeout;

    public final String getStatus() {
        return status;
    }

    public final int getTimeout() {
        return timeout;
    }
}
