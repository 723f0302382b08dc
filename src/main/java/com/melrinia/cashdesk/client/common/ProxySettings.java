package com.melrinia.cashdesk.client.common;

/**
 * HTTP proxy the client goes through; login and password only when the proxy asks for them.
 */
public class ProxySettings {

    private final String proxyHost;
    private final int proxyPort;
    private final String proxyLogin;
    private final String proxyPassword;

    public ProxySettings(String proxyHost, int proxyPort, String proxyLogin, String proxyPassword) {
        this.proxyHost = proxyHost;
        this.proxyPort = proxyPort;
        this.proxyLogin = proxyLogin;
        this.proxyPassword = proxyPassword;
    }

    public String getProxyHost() {
        return proxyHost;
    }

    public int getProxyPort() {
        return proxyPort;
    }

    public String getProxyLogin() {
        return proxyLogin;
    }

    public String getProxyPassword() {
        return proxyPassword;
    }
}
