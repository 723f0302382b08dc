/*
 * Response to RETURN_PURCHASE that only binds the command to the superclass's operator-number
 * handling.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;

public class ReturnPurchaseResponse extends AbstractResponseWithOperatorNumber {
    public ReturnPurchaseResponse() {
        super(Command.RETURN_PURCHASE);
    }
}
