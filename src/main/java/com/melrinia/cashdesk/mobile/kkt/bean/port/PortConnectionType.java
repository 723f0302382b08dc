/*
 * Enumerates the port kinds a register can be connected through. Each constant carries one display
 * string that serves as both its description and its lookup code, and findByCode turns such a
 * string back into a constant.
 */
package com.melrinia.cashdesk.mobile.kkt.bean.port;

import com.melrinia.cashdesk.mobile.common.DescribedItem;
import com.melrinia.cashdesk.mobile.utils.coded.CodeLookup;
import com.melrinia.cashdesk.mobile.utils.coded.CodedItem;

/**
 * Перечисление поддерживаемых типов портов подключения.
 */
public enum PortConnectionType implements DescribedItem, CodedItem {

    /**
     * USB.
     */
    USB("USB"),

    /**
     * Bluetooth.
     */
    BLUETOOTH("Bluetooth"),

    /**
     * TcpIp.
     */
    TCP_IP("TCP/IP");

    /**
     * Находит enum по коду.
     *
     * @param code код
     * @return enum
     */
    public static PortConnectionType findByCode(String code) {
        // CodeLookup matches against getCode, which returns the display text, so "TCP/IP" resolves
        // to TCP_IP.
        return CodeLookup.find(PortConnectionType.values(), code);
    }

    private String description;

    PortConnectionType(final String description) {
        this.description = description;
    }

    @Override
    public String getCode() {
        // Code and description are the same string, so editing a description also changes the code
        // that findByCode accepts.
        return description;
    }

    @Override
    public String getDescription() {
        return description;
    }
}
