/*
 * Request with no fields of its own, whose type is always the fixed name ofdExchangeStatus.
 */
package com.melrinia.cashdesk.hardware.atol.atol10.request;

public class OfdExchangeStatusRequest extends AbstractRequest {

    private static final String OFD_EXCHANGE_STATUS = "ofdExchangeStatus";

    public OfdExchangeStatusRequest() {
        super(OFD_EXCHANGE_STATUS);
    }
}
