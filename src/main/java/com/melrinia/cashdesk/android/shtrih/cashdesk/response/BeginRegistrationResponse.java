/*
 * Parses the reply to Command.BEGIN_REGISTRATION_REPORT, which has no data beyond the error code
 * the base class checks.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;

public class BeginRegistrationResponse extends EmptyCommandResponse {
    public BeginRegistrationResponse() {
        super(Command.BEGIN_REGISTRATION_REPORT);
    }
}
