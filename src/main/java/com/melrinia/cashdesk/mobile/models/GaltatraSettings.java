/*
 * Holds a card terminal's connection settings, written and read as JSON through JsonUtils. A
 * nested enum keys the connection kinds by string resource id, and another keys the terminal
 * operations by numeric code. The address fields are stored whatever connectionType is, and
 * nothing here checks that the fields matching the chosen type are filled.
 */
package com.melrinia.cashdesk.mobile.models;

import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.utils.json.JsonUtils;

/**
 * GALTATRA terminal settings stored as JSON. The port is kept as a String.
 */
public class GaltatraSettings {

    /**
     * Numeric currency code held as a String in a static constant, so it belongs to no instance.
     */
    public static final String CURRENCY_RUB = "643";
    private ConnectionType connectionType;
    private String ip;
    private String port;
    private String terminalId;
    private String bluetoothName;

    public String getBluetoothName() {
        return bluetoothName;
    }

    public ConnectionType getConnectionType() {
        return connectionType;
    }

    public String getIp() {
        return ip;
    }

    public String getPort() {
        return port;
    }

    public static GaltatraSettings fromJson(String json) {
        return JsonUtils.fromJson(json, GaltatraSettings.class);
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setBluetoothName(String bluetoothName) {
        this.bluetoothName = bluetoothName;
    }

    public void setConnectionType(ConnectionType connectionType) {
        this.connectionType = connectionType;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public String toJson() {
        return JsonUtils.toJson(this);
    }

    public enum ConnectionType {
        WI_FI(R.string.galtatra_connection_type_wi_fi),
        BLUETOOTH(R.string.galtatra_connection_type_bluetooth),
        USB(R.string.galtatra_connection_type_usb),
        RPC(R.string.galtatra_connection_type_rpc);
        int description;

        ConnectionType(int description) {
            this.description = description;
        }

        /**
         * Reverse lookup from a string resource id; returns null when no constant matches.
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

    /**
     * Each operation pairs a numeric code, written in hex, with a string resource id for its
     * label. All eight codes are distinct, so findByCode maps each one back to exactly one
     * constant.
     */
    public enum Operation {
        PAYMENT(0x01, R.string.galtatra_operation_payment),
        CANCEL(0x04, R.string.galtatra_operation_cancel),
        EMERGENCY_CANCELLATION(0x35, R.string.galtatra_operation_emergency_cancellation),
        CUSTOM_OPERATION(0x3F, R.string.galtatra_operation_custom_operation),
        SHORT_REPORT(0x14, R.string.galtatra_operation_short_report),
        LONG_REPORT(0x15, R.string.galtatra_operation_long_report),
        Z_REPORT(0x3B, R.string.galtatra_operation_z_report),
        CHECK_CONNECTION(0x1A, R.string.galtatra_operation_check_connection);
        int code;
        /**
         * Despite its name this holds a string resource id, not text, so it must be resolved
         * through the app resources.
         */
        int name;

        Operation(int code, int name) {
            this.code = code;
            this.name = name;
        }

        /**
         * Linear search by code: 0x3B (59) returns Z_REPORT, and any value that matches no
         * constant returns null.
         */
        public static Operation findByCode(int code) {
            for (Operation operation : Operation.values()) {
                if (code == operation.code) {
                    return operation;
                }
            }
            return null;
        }

        public int getCode() {
            return code;
        }

        public int getName() {
            return name;
        }
    }
}
