/*
 * An empty-body response for Command.WRITE_BUFFER; it inherits everything from
 * EmptyCommandResponse and only fixes the command.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;

public class WriteBufferResponse extends EmptyCommandResponse {

    public WriteBufferResponse() {
        super(Command.WRITE_BUFFER);
    }

}
