/*
 * Receipt element of type additionalAttribute carrying one value and a print flag; the
 * one-argument constructor defaults printing to true, the two-argument one takes the caller's
 * choice.
 */
package com.melrinia.cashdesk.hardware.atol.atol10.entity.receiptElement;

public class ReceiptAdditionalAttribute extends ReceiptElementEntity {
    /** Строка */
    private static final String ADDITIONAL_ATTRIBUTE = "additionalAttribute";
    /** Значение */
    private String value;
    /** Флаг печати */
    private boolean print;

    public ReceiptAdditionalAttribute(String value) {
        super(ADDITIONAL_ATTRIBUTE);
        this.value = value;
        this.print = true;
    }

    public ReceiptAdditionalAttribute(String value, boolean print) {
        super(ADDITIONAL_ATTRIBUTE);
        this.value = value;
        this.print = print;
    }
}
