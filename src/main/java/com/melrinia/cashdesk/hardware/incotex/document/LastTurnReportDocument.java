/*
 * Document subclass whose public constructor passes Document.LAST_FN_SHIFT_REPORT to the base.
 */
package com.melrinia.cashdesk.hardware.incotex.document;

import com.melrinia.cashdesk.hardware.incotex.enums.Document;

public class LastTurnReportDocument extends AbstractDocument {
    public LastTurnReportDocument() {
        super(Document.LAST_FN_SHIFT_REPORT);
    }
}
