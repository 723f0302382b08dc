/*
 * Two choices for the OFD connection path, KKT and DRIVER. Each has a Russian display label that
 * getDescription returns.
 */
package com.melrinia.cashdesk.mobile.kkt.bean.srra;

import com.melrinia.cashdesk.mobile.common.DescribedItem;

public enum OFDConnectionTypes implements DescribedItem {

    /**
     * KKT.
     */
    KKT("Через ККТ"),

    /**
     * Driver.
     */
    DRIVER("Через драйвер");

    private String description;

    OFDConnectionTypes(String description) {
        this.description = description;
    }

    @Override
    public String getDescription() {
        return description;
    }

}
