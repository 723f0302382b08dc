/*
 * Parses the reply to Command.CONTINUE_PRINT, whose single data byte is the operator number.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;

public class ContinuePrintResponse extends AbstractResponseWithOperatorNumber {
    public ContinuePrintResponse() {
        super(Command.CONTINUE_PRINT);
    }
}
