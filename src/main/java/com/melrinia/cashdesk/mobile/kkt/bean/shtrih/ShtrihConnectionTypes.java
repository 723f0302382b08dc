/*
 * Lists the connection kinds for this register family; only BLUETOOTH is declared. It pairs a
 * display name with a numeric port type and the fully qualified name of a port class, which is
 * kept as a string.
 */
package com.melrinia.cashdesk.mobile.kkt.bean.shtrih;

import com.melrinia.cashdesk.mobile.common.DescribedItem;

public enum ShtrihConnectionTypes implements DescribedItem {

    /**
     * BLUETOOTH.
     */
    BLUETOOTH("Bluetooth", 3, "com.shtrih.fiscalprinter.port.BluetoothPort");

    private String description;
    /**
     * For BLUETOOTH the port type is 3. It is only stored and returned.
     */
    private int portType;
    private String portClass;

    ShtrihConnectionTypes(final String description, final int portType, final String portClass) {
        this.description = description;
        this.portType = portType;
        this.portClass = portClass;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public int getPortType() {
        return portType;
    }

    public String getPortClass() {
        return portClass;
    }
}
