/*
 * Document subclass whose public constructor passes Document.CASH_RECEIPT_CORRECTION to the base.
 */
package com.melrinia.cashdesk.hardware.incotex.document;

import com.melrinia.cashdesk.hardware.incotex.enums.Document;

public class CorrectionDocument extends AbstractDocument {
    public CorrectionDocument() {
        super(Document.CASH_RECEIPT_CORRECTION);
    }
}
