/*
 * Generic base for command requests, each tied through R to the response class it expects. The
 * constructor accepts a Command but keeps no state.
 */
package com.melrinia.cashdesk.hardware.incotex.request;

import com.melrinia.cashdesk.hardware.incotex.common.Command;
import com.melrinia.cashdesk.hardware.incotex.response.AbstractCommandResponse;

public abstract class AbstractCommandRequest<R extends AbstractCommandResponse> {

    public AbstractCommandRequest(Command command) {
    }
}
