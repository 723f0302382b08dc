/*
 * Maps each connection kind to a display name and a URI scheme prefix. fromPrefix performs the
 * reverse lookup, reading back a scheme such as the one generateURI writes before "://".
 */
package com.melrinia.cashdesk.mobile.kkt.bean.srra;

import com.melrinia.cashdesk.mobile.common.DescribedItem;

public enum SRRAConnectionTypes implements DescribedItem {

    /**
     * USB.
     */
    USB("USB", "cdcacm"),

    /**
     * Bluetooth.
     */
    BLUETOOTH("Bluetooth", "btserial"),

    /**
     * Socket.
     */
    SOCKET("TCP/IP", "tcp");

    public static SRRAConnectionTypes fromPrefix(String prefix) {
        for (SRRAConnectionTypes value : values()) {
            // The comparison uses exact, case-sensitive equals, so a null argument matches no
            // constant.
            if (value.prefix.equals(prefix)) {
                return value;
            }
        }

        // An unknown prefix such as "TCP", uppercase, reaches this line and throws a
        // RuntimeException.
        throw new RuntimeException("Incorrect prefix " + prefix);
    }


    /**
     * Псевдоним порта
     */
    private String description;

    private String prefix;

    SRRAConnectionTypes(String description, String prefix) {
        this.description = description;
        this.prefix = prefix;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public String getPrefix() {
        return prefix;
    }

}
