package com.melrinia.cashdesk.hardware.incotex.response;

import com.melrinia.cashdesk.hardware.incotex.common.Command;

/**
 * Response fixed to Command.READ_OFD_DATA. Its final toString prints constant values: 0 for
 * docNumber and messageLength and null for date, and it omits the command.
 */
public class ReadOfdDataResponse extends AbstractCommandResponse {

    public ReadOfdDataResponse() {
        super(Command.READ_OFD_DATA);
    }

    @Override
    public final String toString() {
        return "ReadOfdDataResponse{" +
                "docNumber=" + 0L +
                ", date=" + null +
                ", messageLength=" + 0L +
                '}';
    }
}
