/*
 * Requests the current shift parameters with Command.REQUEST_CURRENT_SHIFT_PARAMS. Parameter
 * encoding is inherited from AbstractRequestWithOperatorPassword, and this class defines only how
 * the reply is parsed into a ShiftStateResponse.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.ShiftStateResponse;

public class ShiftStateRequest extends AbstractRequestWithOperatorPassword<ShiftStateResponse> {

    @Override
    public ShiftStateResponse parseResponse(byte[] packet) {
        ShiftStateResponse response = new ShiftStateResponse();
        response.parse(packet);
        return response;
    }

    public ShiftStateRequest(long operatorPassword) {
        super(Command.REQUEST_CURRENT_SHIFT_PARAMS, operatorPassword);
    }
}
