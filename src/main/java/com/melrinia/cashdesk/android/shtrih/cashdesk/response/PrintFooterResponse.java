/*
 * Response for PRINT_FOOTER, with parsing taken unchanged from AbstractResponseWithOperatorNumber.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;

public class PrintFooterResponse extends AbstractResponseWithOperatorNumber {
    public PrintFooterResponse(){
        super(Command.PRINT_FOOTER);
    }
}
