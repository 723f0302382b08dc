/*
 * Document subclass whose public constructor passes Document.CALC_STATE_REPORT to the base.
 */
package com.melrinia.cashdesk.hardware.incotex.document;

import com.melrinia.cashdesk.hardware.incotex.enums.Document;

public class ReportDocument extends AbstractDocument {
    public ReportDocument() {
        super(Document.CALC_STATE_REPORT);
    }
}
