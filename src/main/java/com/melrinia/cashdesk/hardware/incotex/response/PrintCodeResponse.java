package com.melrinia.cashdesk.hardware.incotex.response;

import com.melrinia.cashdesk.hardware.incotex.common.Command;

/**
 * Response that fixes its command to Command.PRINT_CODE and adds no fields.
 */
public class PrintCodeResponse extends AbstractCommandResponse {

    public PrintCodeResponse() {
        super(Command.PRINT_CODE);
    }
}
