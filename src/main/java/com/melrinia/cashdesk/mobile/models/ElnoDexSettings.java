/*
 * Bundles a driver, a connection type, a Mode from the multipos library and a device string. The
 * setters fill an instance that toJson serialises, and fromJson restores one from the stored
 * string.
 */
package com.melrinia.cashdesk.mobile.models;

import com.melrinia.cashdesk.mobile.utils.json.JsonUtils;
import com.dorrania.multipos.Mode;

/**
 * ElnoDex settings converted through JsonUtils.
 */
public class ElnoDexSettings {
    private ElnoDexDriver driver;
    private ElnoDexConnectionType connectionType;
    private Mode mode;
    /**
     * Free-form device identifier; nothing here checks its format.
     */
    private String device;

    public static ElnoDexSettings fromJson(String json) {
        return JsonUtils.fromJson(json, ElnoDexSettings.class);
    }

    public ElnoDexConnectionType getConnectionType() {
        return connectionType;
    }

    public String getDevice() {
        return device;
    }

    public ElnoDexDriver getDriver() {
        return driver;
    }

    public Mode getMode() {
        return mode;
    }

    public void setConnectionType(ElnoDexConnectionType connectionType) {
        this.connectionType = connectionType;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setDriver(ElnoDexDriver driver) {
        this.driver = driver;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public String toJson() {
        return JsonUtils.toJson(this);
    }
}
