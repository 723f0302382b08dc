package com.melrinia.cashdesk.hardware.incotex.response;

import com.melrinia.cashdesk.hardware.incotex.common.Command;

/**
 * Response fixed to Command.SOFTWARE_INFO. Its final toString prints constant values: null for
 * serialNumber, model and manufacturer, and 0 for softwareVersion and buildNumber. The command is
 * not printed, and the final modifier stops subclasses overriding this output.
 */
public class SoftwareInfoResponse extends AbstractCommandResponse {

    public SoftwareInfoResponse() {
        super(Command.SOFTWARE_INFO);
    }

    @Override
    public final String toString() {
        return "SoftwareInfoResponse{" +
                "serialNumber='" + null + '\'' +
                ", model='" + null + '\'' +
                ", manufacturer='" + null + '\'' +
                ", softwareVersion=" + 0L +
                ", buildNumber=" + 0L +
                '}';
    }
}
