/*
 * Result of printing a receipt: fiscal parameters, mark validation results and warnings, each read
 * through its own getter.
 */
package com.melrinia.cashdesk.hardware.atol.atol10.response;

import com.melrinia.cashdesk.hardware.atol.atol10.entity.FiscalParamsEntity;
import com.melrinia.cashdesk.hardware.atol.atol10.entity.WarningsEntity;

public class PrintReceiptResponse {
    private FiscalParamsEntity fiscalParams;
    /**
     * Reuses ValidateMarkResponse, so the driver error and offline and online validation of marks
     * are nested here.
     */
    private ValidateMarkResponse validateMarks;
    private WarningsEntity warnings;

    public FiscalParamsEntity getFiscalParams() {
        return fiscalParams;
    }

    public ValidateMarkResponse getValidateMarks() {
        return validateMarks;
    }

    public WarningsEntity getWarnings() {
        return warnings;
    }
}
