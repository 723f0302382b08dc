/*
 * Response to RESET_FN_STATE that extends EmptyCommandResponse and declares no fields or parsing
 * of its own.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;

public class ResetFnStateResponse extends EmptyCommandResponse {
    public ResetFnStateResponse() {
        super(Command.RESET_FN_STATE);
    }
}
