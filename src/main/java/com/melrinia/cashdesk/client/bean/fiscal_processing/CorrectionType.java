/*
 * Two correction kinds, each paired with a numeric code, 0 or 1, and a Russian description, both
 * fixed at construction.
 */
package com.melrinia.cashdesk.client.bean.fiscal_processing;

public enum CorrectionType {
    SELF(0,"Самостоятельная"),
    PRESCRIPTION(1,"По предписанию");
    private final int code;
    private final String description;

    CorrectionType(final int code,final String description){
        this.code=code;
        this.description=description;
    }
}
