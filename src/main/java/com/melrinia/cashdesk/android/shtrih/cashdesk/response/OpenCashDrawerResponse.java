/*
 * Reply type for OPEN_CASH_DRAWER; it adds nothing to AbstractResponseWithOperatorNumber beyond
 * binding the command.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;

public class OpenCashDrawerResponse extends AbstractResponseWithOperatorNumber{
    public OpenCashDrawerResponse(){
        super(Command.OPEN_CASH_DRAWER);
    }
}
