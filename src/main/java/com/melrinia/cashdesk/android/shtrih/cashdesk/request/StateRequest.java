/*
 * Requests the device state with Command.REQUEST_STATE. Password handling is inherited from
 * AbstractRequestWithOperatorPassword, and the reply is parsed into a StateResponse.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.StateResponse;

public class StateRequest extends AbstractRequestWithOperatorPassword<StateResponse> {

    @Override
    public StateResponse parseResponse(byte[] packet) {
        StateResponse response = new StateResponse();
        response.parse(packet);
        return response;
    }

    public StateRequest(long operatorPassword) {
        super(Command.REQUEST_STATE, operatorPassword);
    }

    /**
     * With no argument, the operator password defaults to 0.
     */
    public StateRequest() {
        this(0L);
    }
}
