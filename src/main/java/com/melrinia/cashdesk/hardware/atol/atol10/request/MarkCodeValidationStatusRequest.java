/*
 * Request with no fields of its own, whose type is always the fixed name
 * getMarkingCodeValidationStatus.
 */
package com.melrinia.cashdesk.hardware.atol.atol10.request;

public class MarkCodeValidationStatusRequest extends AbstractRequest {

    private static final String TASK_TYPE = "getMarkingCodeValidationStatus";

    public MarkCodeValidationStatusRequest() {
        super(TASK_TYPE);
    }
}
