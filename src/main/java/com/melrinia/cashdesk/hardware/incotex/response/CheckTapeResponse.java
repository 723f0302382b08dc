package com.melrinia.cashdesk.hardware.incotex.response;

import com.melrinia.cashdesk.hardware.incotex.common.Command;

/**
 * Response that fixes its command to Command.CHECK_TAPE and adds no fields.
 */
public class CheckTapeResponse extends AbstractCommandResponse {

    public CheckTapeResponse() {
        super(Command.CHECK_TAPE);
    }
}
