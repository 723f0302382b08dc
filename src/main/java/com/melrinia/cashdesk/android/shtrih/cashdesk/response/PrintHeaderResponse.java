/*
 * Response for PRINT_HEADER, relying wholly on AbstractResponseWithOperatorNumber for parsing.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;

public class PrintHeaderResponse extends AbstractResponseWithOperatorNumber {
    public PrintHeaderResponse(){
        super(Command.PRINT_HEADER);
    }
}
