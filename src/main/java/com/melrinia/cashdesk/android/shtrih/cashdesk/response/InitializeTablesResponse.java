package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;

/**
 * Reply to INITIALIZE_TABLES: only the error code.
 */
public class InitializeTablesResponse extends EmptyCommandResponse {

    public InitializeTablesResponse() {
        super(Command.INITIALIZE_TABLES);
    }
}
