/*
 * Response to OPEN_SHIFT that only binds the command to the superclass's operator-number handling.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;

public class ShiftOpenResponse extends AbstractResponseWithOperatorNumber {
    public ShiftOpenResponse() {
        super(Command.OPEN_SHIFT);
    }
}
