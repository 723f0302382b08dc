package com.melrinia.cashdesk.hardware.incotex.response;

import com.melrinia.cashdesk.hardware.incotex.common.Command;

/**
 * Response that fixes its command to Command.WRITE_MESSAGE and adds no fields.
 */
public class WriteMessageResponse extends AbstractCommandResponse {
    public WriteMessageResponse() {
        super(Command.WRITE_MESSAGE);
    }
}
