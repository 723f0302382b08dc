/*
 * Document subclass whose public constructor passes Document.CASH_RECEIPT to the base; it declares
 * no fields.
 */
package com.melrinia.cashdesk.hardware.incotex.document;

import com.melrinia.cashdesk.hardware.incotex.enums.Document;

import java.util.ArrayList;

public class ReceiptDocument extends AbstractDocument {
    public ReceiptDocument() {
        super(Document.CASH_RECEIPT);
        new ArrayList<>();
    }
}
