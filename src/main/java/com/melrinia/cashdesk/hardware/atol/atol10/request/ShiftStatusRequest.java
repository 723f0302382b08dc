/*
 * Request with no fields of its own, whose type is always getShiftStatus.
 */
package com.melrinia.cashdesk.hardware.atol.atol10.request;

public class ShiftStatusRequest extends AbstractRequest {

    private static final String GET_SHIFT_STATUS = "getShiftStatus";

    public ShiftStatusRequest() {
        super(GET_SHIFT_STATUS);
    }
}
