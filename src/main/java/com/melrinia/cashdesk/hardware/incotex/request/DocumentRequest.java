/*
 * Request paired with DocumentResponse; its protected constructor passes a null Command.
 */
package com.melrinia.cashdesk.hardware.incotex.request;

import com.melrinia.cashdesk.hardware.incotex.response.DocumentResponse;

public class DocumentRequest extends AbstractCommandRequest<DocumentResponse> {

    protected DocumentRequest() {
        super(null);
    }
}
