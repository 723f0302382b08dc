/*
 * Response to RETURN_SALE that only binds the command to the superclass's operator-number
 * handling.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;

public class ReturnSaleResponse extends AbstractResponseWithOperatorNumber {
    public ReturnSaleResponse() {
        super(Command.RETURN_SALE);
    }
}
