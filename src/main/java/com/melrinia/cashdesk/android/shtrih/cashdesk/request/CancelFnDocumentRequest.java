/*
 * Cancels the current fiscal document with the operator password as its only parameter, supplied
 * by the password base class, and parses the reply into a CancelFnDocumentResponse.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.CancelFnDocumentResponse;

/**
 * Отмена фискального документа
 */
public class CancelFnDocumentRequest extends AbstractRequestWithOperatorPassword<CancelFnDocumentResponse> {

    public CancelFnDocumentRequest(long operatorPassword) {
        super(Command.CANCEL_FN_DOCUMENT, operatorPassword);
    }

    @Override
    public CancelFnDocumentResponse parseResponse(byte[] data) {
        CancelFnDocumentResponse resp = new CancelFnDocumentResponse();
        resp.parse(data);
        return resp;
    }
}
