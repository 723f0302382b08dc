/*
 * Request paired with TestResponse; its protected constructor passes a null Command.
 */
package com.melrinia.cashdesk.hardware.incotex.request;

import com.melrinia.cashdesk.hardware.incotex.response.TestResponse;

public class TestRequest extends AbstractCommandRequest<TestResponse> {

    protected TestRequest() {
        super(null);
    }
}
