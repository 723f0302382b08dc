/*
 * Read-only view of fiscal storage status: document and receipt counters as Long plus a nested
 * warnings block. The class has only getters, so any of these values may be null.
 */
package com.melrinia.cashdesk.hardware.atol.atol10.entity;

public class FnStatusEntity {
    private Long fiscalDocumentNumber;

    private Long fiscalReceiptNumber;

    // Список предупреждений
    private FnWarningsEntity warnings;

    public Long getFiscalDocumentNumber() {
        return fiscalDocumentNumber;
    }

    public Long getFiscalReceiptNumber() {
        return fiscalReceiptNumber;
    }

    public FnWarningsEntity getWarnings() {
        return warnings;
    }
}
