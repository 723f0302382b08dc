/*
 * An empty-body response for Command.WRITE_DATE; it adds nothing beyond EmptyCommandResponse
 * except the command.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;

public class WriteDateResponse extends EmptyCommandResponse {

    public WriteDateResponse() {
        super(Command.WRITE_DATE);
    }

}
