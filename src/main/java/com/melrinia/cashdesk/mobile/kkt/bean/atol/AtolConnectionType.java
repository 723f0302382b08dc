/*
 * Maps each transport for reaching the device to a stored code and a display label, and resolves a
 * stored code back to a constant through CodeLookup.
 */
package com.melrinia.cashdesk.mobile.kkt.bean.atol;

import com.melrinia.cashdesk.mobile.common.DescribedItem;
import com.melrinia.cashdesk.mobile.utils.code.CodeLookup;
import com.melrinia.cashdesk.mobile.utils.code.CodedItem;

public enum AtolConnectionType implements DescribedItem, CodedItem {
    USB("USB", "USB"),
    BLUETOOTH("BLUETOOTH", "Bluetooth"),
    TCP_IP("TCPIP", "TCP/IP"),
    /**
     * The code is "TTY", the same string as AtolOldSettings.SETTING_PORT_TTY, so lookups must pass
     * "TTY" rather than "UART".
     */
    UART("TTY", "UART");

    private String code;
    private String description;

    AtolConnectionType(String code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public static AtolConnectionType findByCode(String code) {
        return CodeLookup.find(AtolConnectionType.values(), code);
    }
}
