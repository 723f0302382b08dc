/*
 * Lists the two Ingenico connection types, each with the display label returned by getDescription.
 */
package com.melrinia.cashdesk.mobile.card_payment.ingenico;

import com.melrinia.cashdesk.mobile.common.DescribedItem;

public enum IngenicoConnectionType implements DescribedItem {
    ARCUS ("ARCUS"),
    AAR("Платежное ядро");

    private String description;

    IngenicoConnectionType(String description) {
        this.description = description;
    }

    @Override
    public String getDescription() {
        return description;
    }
}
