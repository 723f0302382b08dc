/*
 * Request paired with ManageResponse; its protected constructor passes a null Command.
 */
package com.melrinia.cashdesk.hardware.incotex.request;

import com.melrinia.cashdesk.hardware.incotex.response.ManageResponse;

public class ManageRequest extends AbstractCommandRequest<ManageResponse> {

    protected ManageRequest() {
        super(null);
    }
}
