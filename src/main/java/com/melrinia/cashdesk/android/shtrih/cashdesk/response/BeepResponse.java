/*
 * Parses the reply to Command.BEEP, whose only data is the operator number byte.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;

public class BeepResponse extends AbstractResponseWithOperatorNumber {
    public BeepResponse() {
        super(Command.BEEP);
    }
}
