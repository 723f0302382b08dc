package com.dorrania.skypos.data;

import com.google.gson.annotations.SerializedName;

/**
 * Params of the terminal's SendData request: Base64 data for the socket.
 */
public class DataParams {

    @SerializedName("Data")
    private String data;

    @SerializedName("Timeout")
    private int timeout;

    public final String getData() {
        return data;
    }

    public final int getTimeout() {
        return timeout;
    }
}
