/*
 * Response to PRINT_STRING that only binds the command to the superclass's operator-number
 * handling.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;

public class PrintStringResponse extends AbstractResponseWithOperatorNumber {
    public PrintStringResponse() {
        super(Command.PRINT_STRING);
    }
}
