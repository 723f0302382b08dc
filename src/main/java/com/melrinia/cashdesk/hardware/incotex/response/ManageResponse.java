package com.melrinia.cashdesk.hardware.incotex.response;

import com.melrinia.cashdesk.hardware.incotex.common.Command;

/**
 * Response fixed to Command.MANAGE; it adds no fields of its own.
 */
public class ManageResponse extends AbstractCommandResponse {

    public ManageResponse() {
        super(Command.MANAGE);
    }
}
