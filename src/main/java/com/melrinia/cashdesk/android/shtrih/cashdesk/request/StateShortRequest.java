/*
 * Sends Command.REQUEST_SHORT_STATE using the password handling of
 * AbstractRequestWithOperatorPassword and returns the reply as a StateShortResponse.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.StateShortResponse;

public class StateShortRequest extends AbstractRequestWithOperatorPassword<StateShortResponse> {

    public StateShortRequest(long operatorPassword) {
        super(Command.REQUEST_SHORT_STATE, operatorPassword);
    }

    /**
     * Delegates to the one-argument constructor with password 0, so both constructors end in the
     * same base setup.
     */
    public StateShortRequest() {
        this(0L);
    }

    @Override
    public StateShortResponse parseResponse(byte[] packet) {
        StateShortResponse response = new StateShortResponse();
        response.parse(packet);
        return response;
    }
}
