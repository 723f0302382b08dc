/*
 * Sends Command.SUBTOTAL_RECEIPT. The operator password goes to
 * AbstractRequestWithOperatorPassword, which supplies the parameters, and parseResponse wraps the
 * reply packet in a new SubtotalReceiptResponse.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.SubtotalReceiptResponse;

public class SubtotalReceiptRequest extends AbstractRequestWithOperatorPassword<SubtotalReceiptResponse> {

    @Override
    public SubtotalReceiptResponse parseResponse(byte[] packet) {
        SubtotalReceiptResponse response = new SubtotalReceiptResponse();
        response.parse(packet);
        return response;
    }

    public SubtotalReceiptRequest(long operatorPassword) {
        super(Command.SUBTOTAL_RECEIPT, operatorPassword);
    }
}
