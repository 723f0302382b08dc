/*
 * Result of a correction receipt: its fiscal parameters and any warnings. Neither field has a
 * setter or constructor, so both stay null unless filled by reflection.
 */
package com.melrinia.cashdesk.hardware.atol.atol10.response;

import com.melrinia.cashdesk.hardware.atol.atol10.entity.FiscalParamsEntity;
import com.melrinia.cashdesk.hardware.atol.atol10.entity.WarningsEntity;

public class CorrectionReceiptResponse {
    private FiscalParamsEntity fiscalParams;
    private WarningsEntity warnings;

    public FiscalParamsEntity getFiscalParams() {
        return fiscalParams;
    }

    public WarningsEntity getWarnings() {
        return warnings;
    }
}
