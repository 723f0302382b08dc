/*
 * Sends the beep command with the operator password as its only parameter, inherited from the
 * password base class, and parses the reply into a BeepResponse.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.BeepResponse;

public class BeepRequest extends AbstractRequestWithOperatorPassword<BeepResponse> {

    public BeepRequest(long operatorPassword) {
        super(Command.BEEP, operatorPassword);
    }

    @Override
    public BeepResponse parseResponse(byte[] data) {
        BeepResponse resp = new BeepResponse();
        resp.parse(data);
        return resp;
    }
}
