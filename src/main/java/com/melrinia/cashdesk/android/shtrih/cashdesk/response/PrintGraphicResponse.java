/*
 * Response for PRINT_GRAPHIC, with parsing inherited from AbstractResponseWithOperatorNumber.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;

public class PrintGraphicResponse extends AbstractResponseWithOperatorNumber {
    public PrintGraphicResponse(){
        super(Command.PRINT_GRAPHIC);
    }
}
