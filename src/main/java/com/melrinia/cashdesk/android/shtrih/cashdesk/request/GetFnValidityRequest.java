/*
 * Sends the GET_FN_VALIDITY command with only the operator password handled by the base class, and
 * parseResponse builds a GetFnValidityResponse and fills it by calling its parse method on the
 * reply.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.GetFnValidityResponse;

public class GetFnValidityRequest extends AbstractRequestWithOperatorPassword<GetFnValidityResponse> {
    @Override
    public GetFnValidityResponse parseResponse(byte[] data) {
        GetFnValidityResponse response = new GetFnValidityResponse();
        response.parse(data);
        return response;
    }

    public GetFnValidityRequest(long operatorPassword) {
        super(Command.GET_FN_VALIDITY, operatorPassword);
    }
}
