/*
 * An empty-body response for Command.WRITE_TABLE whose text form is a fixed message saying the
 * table was written.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;

public class WriteTableResponse extends EmptyCommandResponse {

    public WriteTableResponse() {
        super(Command.WRITE_TABLE);
    }

    @Override
    public String toString() {
        return "Таблица записана";
    }

}
