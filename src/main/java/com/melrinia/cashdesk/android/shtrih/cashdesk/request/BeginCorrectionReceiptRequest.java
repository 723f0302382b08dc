/*
 * Switches the device into correction-receipt mode with the operator password as its only
 * parameter, taken from the password base class, and turns the raw reply bytes into a
 * BeginCorrectionReceiptResponse.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.BeginCorrectionReceiptResponse;

/**
 * Переход в режим формирования чека коррекции.
 */
public class BeginCorrectionReceiptRequest extends AbstractRequestWithOperatorPassword<BeginCorrectionReceiptResponse> {

    public BeginCorrectionReceiptRequest(long operatorPassword) {
        super(Command.BEGIN_CORRECTION_RECEIPT, operatorPassword);
    }

    @Override
    public BeginCorrectionReceiptResponse parseResponse(byte[] data) {
        BeginCorrectionReceiptResponse resp = new BeginCorrectionReceiptResponse();
        resp.parse(data);
        return resp;
    }
}
