/*
 * Annuls the open receipt with the operator password as its only parameter, supplied by the
 * password base class, and parses the reply into a CancelReceiptResponse.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.CancelReceiptResponse;

/**
 * Аннулирование чека
 */
public class CancelReceiptRequest extends AbstractRequestWithOperatorPassword<CancelReceiptResponse> {

    public CancelReceiptRequest(long operatorPassword) {
        super(Command.CANCEL_RECEIPT, operatorPassword);
    }

    @Override
    public CancelReceiptResponse parseResponse(byte[] data) {
        CancelReceiptResponse resp = new CancelReceiptResponse();
        resp.parse(data);
        return resp;
    }
}
