/*
 * Sends Command.OPEN_FN_SHIFT with only an operator password, which the
 * AbstractRequestWithOperatorPassword base holds, and parses the reply into an
 * OpenFnShiftResponse.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.OpenFnShiftResponse;

public class OpenFnShiftRequest extends AbstractRequestWithOperatorPassword<OpenFnShiftResponse> {
    public OpenFnShiftRequest(long operatorPassword) {
        super(Command.OPEN_FN_SHIFT, operatorPassword);
    }

    @Override
    public OpenFnShiftResponse parseResponse(byte[] data) {
        OpenFnShiftResponse response = new OpenFnShiftResponse();
        response.parse(data);
        return response;
    }
}
