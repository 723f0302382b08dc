package com.melrinia.cashdesk.hardware.incotex.response;

import com.melrinia.cashdesk.hardware.incotex.common.Command;

/**
 * Response that fixes its command to Command.PROGRAMMING and adds no fields.
 */
public class ProgrammingResponse extends AbstractCommandResponse {

    public ProgrammingResponse() {
        super(Command.PROGRAMMING);
    }
}
