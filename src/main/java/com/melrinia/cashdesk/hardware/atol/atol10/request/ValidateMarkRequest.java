/*
 * Starts validation of one marking code: the type is always beginMarkingCodeValidation, and the
 * ImcParams are fixed at construction with no setter.
 */
package com.melrinia.cashdesk.hardware.atol.atol10.request;

import com.melrinia.cashdesk.hardware.atol.atol10.entity.ImcParams;

public class ValidateMarkRequest extends AbstractRequest {

    private static final String TASK = "beginMarkingCodeValidation";
    private ImcParams params;

    public ValidateMarkRequest(ImcParams params) {
        super(TASK);
        this.params = params;
    }
}
