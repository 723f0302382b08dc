package com.dorrania.skypos.data;

import com.google.gson.annotations.SerializedName;

/**
 * Params of the terminal's ReceiveData request: how many socket bytes to read.
 */
public class ReceiveDataParams {

    @SerializedName("Length")
    private int length;

    @SerializedName("Timeout")
    private int timeout;

    public final int getLength() {
        return length;
    }

    public final int getTimeout() {
        return timeout;
    }
}
