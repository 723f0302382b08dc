/*
 * Response to REPEAT_RECEIPT that only binds the command to the superclass's operator-number
 * handling.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;

public class RepeatReceiptResponse extends AbstractResponseWithOperatorNumber {
    public RepeatReceiptResponse() {
        super(Command.REPEAT_RECEIPT);
    }
}
