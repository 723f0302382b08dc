/*
 * Response for PRINT_ADVERTISING; all reply parsing is inherited from
 * AbstractResponseWithOperatorNumber without change.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;

public class PrintAdvertisingResponse extends AbstractResponseWithOperatorNumber {
    public PrintAdvertisingResponse(){
        super(Command.PRINT_ADVERTISING);
    }
}
