/*
 * Request paired with PrintCodeResponse; its protected constructor passes a null Command to the
 * base.
 */
package com.melrinia.cashdesk.hardware.incotex.request;

import com.melrinia.cashdesk.hardware.incotex.response.PrintCodeResponse;

public class PrintCodeRequest extends AbstractCommandRequest<PrintCodeResponse> {

    protected PrintCodeRequest() {
        super(null);
    }
}
