/*
 * Parses the reply to Command.CANCEL_FN_DOCUMENT, which returns nothing but the error code.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;

public class CancelFnDocumentResponse extends EmptyCommandResponse {
    public CancelFnDocumentResponse() {
        super(Command.CANCEL_FN_DOCUMENT);
    }
}
