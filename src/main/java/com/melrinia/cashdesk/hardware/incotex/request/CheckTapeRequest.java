/*
 * Request paired with CheckTapeResponse; its protected constructor passes a null Command to the
 * base.
 */
package com.melrinia.cashdesk.hardware.incotex.request;

import com.melrinia.cashdesk.hardware.incotex.response.CheckTapeResponse;

public class CheckTapeRequest extends AbstractCommandRequest<CheckTapeResponse> {

    protected CheckTapeRequest() {
        super(null);
    }
}
