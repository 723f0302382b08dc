/*
 * Holds the shift status as a ShiftStatusEntity, with one getter and no setter.
 */
package com.melrinia.cashdesk.hardware.atol.atol10.response;

import com.melrinia.cashdesk.hardware.atol.atol10.entity.ShiftStatusEntity;

public class ShiftStatusResponse {
    private ShiftStatusEntity shiftStatus;

    public ShiftStatusEntity getShiftStatus() {
        return shiftStatus;
    }
}
