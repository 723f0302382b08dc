/*
 * Sends Command.PRINT_ADVERTISING with only the operator password kept by the base class, and
 * wraps the reply in a PrintAdvertisingResponse.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.PrintAdvertisingResponse;

public class PrintAdvertisingRequest extends AbstractRequestWithOperatorPassword<PrintAdvertisingResponse> {
    public PrintAdvertisingRequest(long operatorPassword) {
        super(Command.PRINT_ADVERTISING, operatorPassword);
    }

    @Override
    public PrintAdvertisingResponse parseResponse(byte[] data) {
        PrintAdvertisingResponse response = new PrintAdvertisingResponse();
        response.parse(data);
        return response;
    }
}
