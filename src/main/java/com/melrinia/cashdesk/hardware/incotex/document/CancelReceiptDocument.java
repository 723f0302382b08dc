/*
 * Document subclass whose public constructor passes Document.CANCEL to the base.
 */
package com.melrinia.cashdesk.hardware.incotex.document;

import com.melrinia.cashdesk.hardware.incotex.enums.Document;

public class CancelReceiptDocument extends AbstractDocument {
    public CancelReceiptDocument() {
        super(Document.CANCEL);
    }
}
