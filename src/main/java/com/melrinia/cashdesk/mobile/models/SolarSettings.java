/*
 * Stores a URL and a terminal id, and converts them to and from a JSON string through JsonUtils.
 */
package com.melrinia.cashdesk.mobile.models;

import com.melrinia.cashdesk.mobile.utils.json.JsonUtils;

public class SolarSettings {
    /**
     * Kept as a String; nothing here checks that it is a well-formed URL.
     */
    private String url;
    private String terminalId;

    public static SolarSettings fromJson(String json) {
        return JsonUtils.fromJson(json, SolarSettings.class);
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getUrl() {
        return url;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String toJson() {
        return JsonUtils.toJson(this);
    }
}
