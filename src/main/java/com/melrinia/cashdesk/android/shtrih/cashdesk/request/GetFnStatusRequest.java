/*
 * Sends the GET_FN_STATUS command with only the operator password handled by the base class, and
 * parseResponse builds a GetFnStatusResponse and fills it by calling its parse method on the
 * reply.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.GetFnStatusResponse;

public class GetFnStatusRequest extends AbstractRequestWithOperatorPassword<GetFnStatusResponse> {
    @Override
    public GetFnStatusResponse parseResponse(byte[] data) {
        GetFnStatusResponse response = new GetFnStatusResponse();
        response.parse(data);
        return response;
    }

    public GetFnStatusRequest(long operatorPassword) {
        super(Command.GET_FN_STATUS, operatorPassword);
    }
}
