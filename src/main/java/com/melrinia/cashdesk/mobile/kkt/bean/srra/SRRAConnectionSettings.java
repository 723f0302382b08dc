package com.melrinia.cashdesk.mobile.kkt.bean.srra;

public class SRRAConnectionSettings {

    private String address, prefix, protocol = "v1", generalPassword;
    private int timeout;
    private boolean ethernetOverDriver;


    public String generateURI() {
        StringBuilder builder = new StringBuilder();
        return builder.append(prefix)
                .append("://")
                .append(address)
                .append("?timeout=")
                .append(timeout)
                .append("&protocol=")
                .append(protocol).toString();
    }

    public String getAddress() {
        return address;
    }

    public String getGeneralPassword() {
        return generalPassword;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getProtocol() {
        return protocol;
    }

    public int getTimeout() {
        return timeout;
    }

    public boolean isEthernetOverDriver() {
        return ethernetOverDriver;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setEthernetOverDriver(boolean ethernetOverDriver) {
        this.ethernetOverDriver = ethernetOverDriver;
    }

    public void setGeneralPassword(String generalPassword) {
        this.generalPassword = generalPassword;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    @Override
    public String toString() {
        // toString delegates to generateURI, so printing the object shows no generalPassword.
        return generateURI();
    }
}
