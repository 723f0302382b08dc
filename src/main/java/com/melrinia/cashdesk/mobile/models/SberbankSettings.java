/*
 * Holds the connection settings for a card reader: a connection type, a host and port, a Bluetooth
 * device name and a ReaderType from the reader library. The whole object is written to and read
 * from JSON through JsonUtils.
 */
package com.melrinia.cashdesk.mobile.models;

import com.melrinia.cashdesk.mobile.card_payment.sberbank_bt.SberbankConnectionType;
import com.melrinia.cashdesk.mobile.utils.json.JsonUtils;

import ru.m4bank.connectionreaders.activate.enums.ReaderType;

public class SberbankSettings {

    private SberbankConnectionType connectionType;
    private String host;
    /**
     * Port is a String, so it must be parsed before it can be used as a number, and it may hold
     * non-numeric text.
     */
    private String port;
    private String bluetoothDeviceName;
    /**
     * Each field is set on its own. Nothing here ties host, port or bluetoothDeviceName to the
     * chosen connectionType.
     */
    private ReaderType readerType;

    public static SberbankSettings fromJson(String json) {
        return JsonUtils.fromJson(json, SberbankSettings.class);
    }

    public String getBluetoothDeviceName() {
        return bluetoothDeviceName;
    }

    public SberbankConnectionType getConnectionType() {
        return connectionType;
    }

    public String getHost() {
        return host;
    }

    public String getPort() {
        return port;
    }

    public ReaderType getReaderType() {
        return readerType;
    }

    public void setBluetoothDeviceName(String bluetoothDeviceName) {
        this.bluetoothDeviceName = bluetoothDeviceName;
    }

    public void setConnectionType(SberbankConnectionType connectionType) {
        this.connectionType = connectionType;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setReaderType(ReaderType readerType) {
        this.readerType = readerType;
    }

    public String toJson() {
        return JsonUtils.toJson(this);
    }
}
