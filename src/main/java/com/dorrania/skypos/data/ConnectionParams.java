package com.dorrania.skypos.data;

import com.google.gson.annotations.SerializedName;

/**
 * Params of the terminal's Connect request: the host to open a socket to.
 */
public class ConnectionParams {

    @SerializedName("Host")
    private String host;

    @SerializedName("Port")
    private int port;

    @SerializedName("Timeout")
    private int timeout;

    public final String getHost() {
        return host;
    }

    public final int getPort() {
        return port;
    }

    public final int getTimeout() {
        return timeout;
    }
}
