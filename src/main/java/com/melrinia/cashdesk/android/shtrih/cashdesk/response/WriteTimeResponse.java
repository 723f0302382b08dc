/*
 * An empty-body response for Command.WRITE_TIME; it adds nothing beyond EmptyCommandResponse
 * except the command.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;

public class WriteTimeResponse extends EmptyCommandResponse {

    public WriteTimeResponse() {
        super(Command.WRITE_TIME);
    }

}
