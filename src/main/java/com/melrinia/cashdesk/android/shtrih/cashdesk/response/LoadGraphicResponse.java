/*
 * Response for the LOAD_GRAPHIC command, with parsing inherited unchanged from
 * AbstractResponseWithOperatorNumber.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;

public class LoadGraphicResponse extends AbstractResponseWithOperatorNumber {
    public LoadGraphicResponse(){
        super(Command.LOAD_GRAPHIC);
    }
}
