/*
 * Holds the settings for a card terminal connection, stored as a JSON string. fromJson builds an
 * instance from stored text and toJson writes it back, both through JsonUtils, and the setters
 * fill the fields in between. The nested ConnectionType enum pairs each connection kind with a
 * string resource id, so a choice made in the UI can be mapped back to a constant. Two connection
 * type fields sit side by side: one uses the nested enum and the other uses
 * DataphoneConnectionType.
 */
package com.melrinia.cashdesk.mobile.models;

import com.melrinia.cashdesk.mobile.card_payment.dataphone.DataphoneConnectionType;
import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.utils.json.JsonUtils;

public class DataphoneSettings {

    private String bluetoothName;
    private String deviceName;
    private String merchantId;
    private String bmsLogin;
    private String bmsPassword;
    /**
     * Typed by the nested ConnectionType and kept separate from the DataphoneConnectionType field
     * below.
     */
    private ConnectionType bluePadConnectionType;
    private DataphoneConnectionType connectionType;
    private boolean isMultiMerchant;

    public static DataphoneSettings fromJson(String json) {
        return JsonUtils.fromJson(json, DataphoneSettings.class);
    }

    public ConnectionType getBluePadConnectionType() {
        return bluePadConnectionType;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public String getBmsLogin() {
        return bmsLogin;
    }

    public String getBmsPassword() {
        return bmsPassword;
    }

    public DataphoneConnectionType getConnectionType() {
        return connectionType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public boolean isMultiMerchant() {
        return isMultiMerchant;
    }

    public void setBluePadConnectionType(ConnectionType bluePadConnectionType) {
        this.bluePadConnectionType = bluePadConnectionType;
    }

    public void setBluetoothName(String bluetoothName) {
        this.bluetoothName = bluetoothName;
    }

    public void setBmsLogin(String bmsLogin) {
        this.bmsLogin = bmsLogin;
    }

    public void setBmsPassword(String bmsPassword) {
        this.bmsPassword = bmsPassword;
    }

    public void setConnectionType(DataphoneConnectionType connectionType) {
        this.connectionType = connectionType;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMultiMerchant(boolean multiMerchant) {
        isMultiMerchant = multiMerchant;
    }

    public String toJson() {
        return JsonUtils.toJson(this);
    }

    /**
     * BLUETOOTH is the only constant, so fromDescription returns either BLUETOOTH or null.
     */
    public enum ConnectionType {
        BLUETOOTH(R.string.galtatra_connection_type_bluetooth);

        int description;

        ConnectionType(int description) {
            this.description = description;
        }

        /**
         * Reverse lookup from a string resource id, such as the label of the selected item. It
         * returns null rather than a default when no constant matches, so callers must handle
         * null.
         */
        public static ConnectionType fromDescription(int description) {
            for (ConnectionType type : ConnectionType.values()) {
                if (type.getDescription() == description) {
                    return type;
                }
            }
            return null;
        }

        public int getDescription() {
            return description;
        }
    }
}
