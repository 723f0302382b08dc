/*
 * Builds the repeat-receipt command, which carries only the operator password handled by the base
 * class, and turns the reply bytes into a RepeatReceiptResponse.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.RepeatReceiptResponse;

/**
 * Запрос на повтор последнего документа.
 */
public class RepeatReceiptRequest extends AbstractRequestWithOperatorPassword<RepeatReceiptResponse> {

    public RepeatReceiptRequest(long operatorPassword) {
        super(Command.REPEAT_RECEIPT, operatorPassword);
    }

    @Override
    public RepeatReceiptResponse parseResponse(byte[] data) {
        // The response object fills itself from the raw reply through parse; no checks are made
        // here first.
        RepeatReceiptResponse response = new RepeatReceiptResponse();
        response.parse(data);
        return response;
    }
}
