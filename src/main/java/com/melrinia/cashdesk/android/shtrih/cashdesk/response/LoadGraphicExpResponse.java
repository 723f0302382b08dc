/*
 * Response bound to the LOAD_GRAPHIC_EXP command; all reading of the reply is inherited from
 * AbstractResponseWithOperatorNumber.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;

public class LoadGraphicExpResponse extends AbstractResponseWithOperatorNumber {
    public LoadGraphicExpResponse(){
        super(Command.LOAD_GRAPHIC_EXP);
    }
}
