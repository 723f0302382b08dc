/*
 * Parses the reply to Command.CUT_RECEIPT; the parent reads its one operator number byte.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;

public class CutReceiptResponse extends AbstractResponseWithOperatorNumber {
    public CutReceiptResponse() {
        super(Command.CUT_RECEIPT);
    }
}
