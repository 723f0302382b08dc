/*
 * Response for PRINT_GRAPHIC_LINE; it relies wholly on AbstractResponseWithOperatorNumber to parse
 * the reply.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;

public class PrintGraphicLineResponse extends AbstractResponseWithOperatorNumber {
    public PrintGraphicLineResponse(){
        super(Command.PRINT_GRAPHIC_LINE);
    }
}
