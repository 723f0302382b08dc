/*
 * Sends the CONTINUE_PRINT command with only the operator password handled by the base class, and
 * parseResponse builds a ContinuePrintResponse and fills it by calling its parse method on the
 * reply bytes.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.ContinuePrintResponse;

public class ContinuePrintRequest extends AbstractRequestWithOperatorPassword<ContinuePrintResponse> {
    @Override
    public ContinuePrintResponse parseResponse(byte[] data) {
        ContinuePrintResponse response = new ContinuePrintResponse();
        response.parse(data);
        return response;
    }

    public ContinuePrintRequest(long operatorPassword) {
        super(Command.CONTINUE_PRINT, operatorPassword);
    }
}
