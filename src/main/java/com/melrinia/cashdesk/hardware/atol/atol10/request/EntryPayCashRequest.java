/*
 * Cash deposit or withdrawal style request: the ReceiptType supplies the type string, the
 * constructor sets the cash amount, and an operator can be attached later by a chaining setter.
 */
package com.melrinia.cashdesk.hardware.atol.atol10.request;

import com.melrinia.cashdesk.hardware.atol.atol10.entity.OperatorInfoEntity;
import com.melrinia.cashdesk.hardware.atol.atol10.typeEnums.ReceiptType;

public class EntryPayCashRequest extends AbstractRequest {

    private double cashSum;
    private OperatorInfoEntity operator;

    /**
     * The amount is stored as a double exactly as passed; no sign or range check is made here.
     */
    public EntryPayCashRequest(ReceiptType receiptType, double cashSum) {
        super(receiptType.getStrReceiptType());
        this.cashSum = cashSum;
    }

    public EntryPayCashRequest setOperator(OperatorInfoEntity operator) {
        this.operator = operator;
        return this;
    }
}
