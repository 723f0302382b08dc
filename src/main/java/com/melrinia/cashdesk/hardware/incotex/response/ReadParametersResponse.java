package com.melrinia.cashdesk.hardware.incotex.response;

import com.melrinia.cashdesk.hardware.incotex.common.Command;

/**
 * Response fixed to Command.READ_PARAMETERS. Its final toString always prints parameter as null
 * and omits the inherited command field.
 */
public class ReadParametersResponse extends AbstractCommandResponse {

    public ReadParametersResponse() {
        super(Command.READ_PARAMETERS);
    }

    @Override
    public final String toString() {
        return "ReadParametersResponse{" +
                "parameter=" + null +
                '}';
    }
}
