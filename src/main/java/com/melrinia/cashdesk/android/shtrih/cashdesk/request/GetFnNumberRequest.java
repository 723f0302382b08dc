/*
 * Sends the GET_FN_NUMBER command with only the operator password handled by the base class, and
 * parseResponse builds a GetFnNumberResponse and fills it by calling its parse method on the
 * reply.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.GetFnNumberResponse;

public class GetFnNumberRequest extends AbstractRequestWithOperatorPassword<GetFnNumberResponse> {
    @Override
    public GetFnNumberResponse parseResponse(byte[] data) {
        GetFnNumberResponse response = new GetFnNumberResponse();
        response.parse(data);
        return response;
    }

    public GetFnNumberRequest(long operatorPassword) {
        super(Command.GET_FN_NUMBER, operatorPassword);
    }
}
