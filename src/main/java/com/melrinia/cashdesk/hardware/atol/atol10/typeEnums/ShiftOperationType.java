package com.melrinia.cashdesk.hardware.atol.atol10.typeEnums;

/**
 * Task names that open or close a shift.
 */
public enum ShiftOperationType {
    OPEN_SHIFT("openShift"),
    CLOSE_SHIFT("closeShift");

    private String strShiftOperation;

    private ShiftOperationType(String strShiftOperation) {
        this.strShiftOperation = strShiftOperation;
    }

    public String getStrShiftOperation() {
        return strShiftOperation;
    }
}
