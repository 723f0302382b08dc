/*
 * An empty-body response bound to Command.SEND_TVL; it adds no fields or behavior to
 * EmptyCommandResponse.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;

public class TlvResponse extends EmptyCommandResponse {

    public TlvResponse() {
        super(Command.SEND_TVL);
    }
}
