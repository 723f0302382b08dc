/*
 * Sends the GET_EXCHANGE_STATUS command with only the operator password handled by the base class,
 * and parseResponse builds an ExchangeStatusResponse and fills it by calling its parse method on
 * the reply.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.ExchangeStatusResponse;

public class ExchangeStatusRequest extends AbstractRequestWithOperatorPassword<ExchangeStatusResponse> {
    @Override
    public ExchangeStatusResponse parseResponse(byte[] data) {
        ExchangeStatusResponse response = new ExchangeStatusResponse();
        response.parse(data);
        return response;
    }

    public ExchangeStatusRequest(long operatorPassword) {
        super(Command.GET_EXCHANGE_STATUS, operatorPassword);
    }
}
