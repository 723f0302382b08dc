/*
 * Pairs the exchange status with its errors, each in its own entity type. Both fields are
 * read-only and null unless filled by reflection.
 */
package com.melrinia.cashdesk.hardware.atol.atol10.response;

import com.melrinia.cashdesk.hardware.atol.atol10.entity.OfdErrorEntity;
import com.melrinia.cashdesk.hardware.atol.atol10.entity.OfdStatusEntity;

public class OfdExchangeStatusResponse {
    private OfdErrorEntity errors;
    private OfdStatusEntity status;

    public OfdErrorEntity getErrors() {
        return errors;
    }

    public OfdStatusEntity getStatus() {
        return status;
    }
}
