/*
 * Non-fiscal print request whose type is always taken from ReceiptType.NON_FISCAL; it carries only
 * the receipt elements to print.
 */
package com.melrinia.cashdesk.hardware.atol.atol10.request;

import com.melrinia.cashdesk.hardware.atol.atol10.entity.receiptElement.ReceiptElementEntity;
import com.melrinia.cashdesk.hardware.atol.atol10.typeEnums.ReceiptType;

public class PrintNonFiscalRequest extends AbstractRequest {
    private ReceiptElementEntity[] items;

    /**
     * Varargs, so calling with no arguments stores an empty array, and a passed array is stored as
     * the same reference.
     */
    public PrintNonFiscalRequest(ReceiptElementEntity... entitys) {
        super(ReceiptType.NON_FISCAL.getStrReceiptType());
        this.items = entitys;
    }
}
