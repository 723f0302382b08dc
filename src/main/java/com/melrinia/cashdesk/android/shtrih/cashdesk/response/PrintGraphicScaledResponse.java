/*
 * Binds AbstractResponseWithOperatorNumber to the PRINT_GRAPHIC_SCALED command; reply handling is
 * entirely inherited.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;

public class PrintGraphicScaledResponse extends AbstractResponseWithOperatorNumber{
    public PrintGraphicScaledResponse(){
        super(Command.PRINT_GRAPHIC_SCALED);
    }
}
