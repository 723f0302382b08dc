/*
 * Lists the connection types for external payment devices. Each constant carries the Russian
 * display label that getDescription returns, as DescribedItem requires.
 */
package com.melrinia.cashdesk.mobile.card_payment.dataphone;

import com.melrinia.cashdesk.mobile.common.DescribedItem;

/**
 * Типы подключения дополнительных устройств к нумератору
 */
public enum DataphoneConnectionType implements DescribedItem {
    /**
     * The first four constants differ only by bank, and each label names that bank's payment core.
     */
    AIDL ("Платежное ядро (РНКБ)"),
    AIDL_VTB("Платежное ядро (ВТБ)"),
    AIDL_GPB("Платежное ядро (ГазПромБанк)"),
    AIDL_ALPHA("Платежное ядро (Альфа-Банк)"),
    BLUE_PAD_50("mPos BluePad-50");

    private String description;

    DataphoneConnectionType(String description) {
        this.description = description;
    }

    @Override
    public String getDescription() {
        return description;
    }
}
