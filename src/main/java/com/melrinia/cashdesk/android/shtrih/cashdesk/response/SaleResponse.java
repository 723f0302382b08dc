/*
 * Response to SALE that only binds the command to the superclass's operator-number handling.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;

public class SaleResponse extends AbstractResponseWithOperatorNumber {
    public SaleResponse() {
        super(Command.SALE);
    }
}
