package com.melrinia.cashdesk.hardware.incotex.response;

import com.melrinia.cashdesk.hardware.incotex.common.Command;

/**
 * Response fixed to Command.TEST; it adds no fields of its own.
 */
public class TestResponse extends AbstractCommandResponse {

    public TestResponse() {
        super(Command.TEST);
    }
}
