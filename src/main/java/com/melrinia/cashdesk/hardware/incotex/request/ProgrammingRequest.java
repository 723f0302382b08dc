/*
 * Request paired with ProgrammingResponse; its protected constructor passes a null Command to the
 * base.
 */
package com.melrinia.cashdesk.hardware.incotex.request;

import com.melrinia.cashdesk.hardware.incotex.response.ProgrammingResponse;

public class ProgrammingRequest extends AbstractCommandRequest<ProgrammingResponse> {

    protected ProgrammingRequest() {
        super(null);
    }
}
