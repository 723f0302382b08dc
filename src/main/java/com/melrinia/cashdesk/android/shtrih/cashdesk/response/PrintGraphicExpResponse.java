/*
 * Binds AbstractResponseWithOperatorNumber to the PRINT_GRAPHIC_EXP command; all reply handling is
 * inherited.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;

public class PrintGraphicExpResponse extends AbstractResponseWithOperatorNumber {
    public PrintGraphicExpResponse(){
        super(Command.PRINT_GRAPHIC_EXP);
    }
}
