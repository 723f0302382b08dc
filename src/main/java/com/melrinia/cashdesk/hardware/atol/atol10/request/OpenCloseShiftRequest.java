/*
 * One request class for shift operations: the ShiftOperationType passed in supplies the type
 * string, so the same fields serve each operation, and the operator is set at construction with no
 * setter to change it.
 */
package com.melrinia.cashdesk.hardware.atol.atol10.request;

import com.melrinia.cashdesk.hardware.atol.atol10.entity.OperatorInfoEntity;
import com.melrinia.cashdesk.hardware.atol.atol10.typeEnums.ShiftOperationType;

public class OpenCloseShiftRequest extends AbstractRequest {

    private OperatorInfoEntity operator;

    public OpenCloseShiftRequest(ShiftOperationType shiftOperationType, OperatorInfoEntity operator) {
        super(shiftOperationType.getStrShiftOperation());
        this.operator = operator;
    }
}
