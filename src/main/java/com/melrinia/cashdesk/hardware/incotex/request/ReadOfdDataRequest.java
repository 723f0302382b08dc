/*
 * Request paired with ReadOfdDataResponse; its public no-argument constructor passes
 * Command.READ_OFD_DATA to the base.
 */
package com.melrinia.cashdesk.hardware.incotex.request;

import com.melrinia.cashdesk.hardware.incotex.common.Command;
import com.melrinia.cashdesk.hardware.incotex.response.ReadOfdDataResponse;

public class ReadOfdDataRequest extends AbstractCommandRequest<ReadOfdDataResponse> {

    public ReadOfdDataRequest() {
        super(Command.READ_OFD_DATA);
    }
}
