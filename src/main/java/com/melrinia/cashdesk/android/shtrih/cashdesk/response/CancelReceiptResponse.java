/*
 * Parses the reply to Command.CANCEL_RECEIPT, whose single data byte is the operator number.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;

public class CancelReceiptResponse extends AbstractResponseWithOperatorNumber {
    public CancelReceiptResponse() {
        super(Command.CANCEL_RECEIPT);
    }
}
