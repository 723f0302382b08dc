/*
 * Sends the GET_FN_VERSION command with only the operator password handled by the base class, and
 * parseResponse builds a GetFnVersionResponse and fills it by calling its parse method on the
 * reply.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.GetFnVersionResponse;

public class GetFnVersionRequest extends AbstractRequestWithOperatorPassword<GetFnVersionResponse> {
    @Override
    public GetFnVersionResponse parseResponse(byte[] data) {
        GetFnVersionResponse response = new GetFnVersionResponse();
        response.parse(data);
        return response;
    }

    public GetFnVersionRequest(long operatorPassword) {
        super(Command.GET_FN_VERSION, operatorPassword);
    }
}
