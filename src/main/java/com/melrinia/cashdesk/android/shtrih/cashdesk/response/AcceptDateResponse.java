/*
 * Parses the reply to Command.ACCEPT_DATE, which carries only the error code; toString reports the
 * date as confirmed.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;

public class AcceptDateResponse extends EmptyCommandResponse {
    public AcceptDateResponse() {
        super(Command.ACCEPT_DATE);
    }

    @Override
    public String toString() {
        return "Дата подтверждена";
    }
}
