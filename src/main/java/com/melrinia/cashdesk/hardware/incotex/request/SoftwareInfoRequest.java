/*
 * Request paired with SoftwareInfoResponse; its public no-argument constructor passes
 * Command.SOFTWARE_INFO to the base class.
 */
package com.melrinia.cashdesk.hardware.incotex.request;

import com.melrinia.cashdesk.hardware.incotex.common.Command;
import com.melrinia.cashdesk.hardware.incotex.response.SoftwareInfoResponse;

public class SoftwareInfoRequest extends AbstractCommandRequest<SoftwareInfoResponse> {

    public SoftwareInfoRequest() {
        super(Command.SOFTWARE_INFO);
    }
}
