/*
 * Parses the reply to Command.BEGIN_CORRECTION_RECEIPT; its only data is the one-byte operator
 * number read by the parent.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;

public class BeginCorrectionReceiptResponse extends AbstractResponseWithOperatorNumber {
    public BeginCorrectionReceiptResponse() {
        super(Command.BEGIN_CORRECTION_RECEIPT);
    }
}
