/*
 * Base for responses that records, in a final field set once by the subclass constructor, which
 * Command each one answers. toString prints that command together with status and hardwareStatus,
 * both always 0.
 */
package com.melrinia.cashdesk.hardware.incotex.response;

import com.melrinia.cashdesk.hardware.incotex.common.Command;

public abstract class AbstractCommandResponse {

    public final Command command;

    public AbstractCommandResponse(Command command) {
        this.command = command;
    }

    @Override
    public String toString() {
        return "AbstractCommandResponse{" +
                "command=" + command +
                ", status=" + 0L +
                ", hardwareStatus=" + 0L +
                '}';
    }
}
