/*
 * Request paired with ReadParametersResponse. Its public constructor takes an
 * OfdIpAddressForSendFiscalData value and passes Command.READ_PARAMETERS to the base class.
 */
package com.melrinia.cashdesk.hardware.incotex.request;

import com.melrinia.cashdesk.hardware.incotex.common.Command;
import com.melrinia.cashdesk.hardware.incotex.programming.OfdIpAddressForSendFiscalData;
import com.melrinia.cashdesk.hardware.incotex.response.ReadParametersResponse;

public class ReadParametersRequest extends AbstractCommandRequest<ReadParametersResponse> {

    public ReadParametersRequest(OfdIpAddressForSendFiscalData ofdIpAddressForSendFiscalData) {
        super(Command.READ_PARAMETERS);
    }
}
