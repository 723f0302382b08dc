/*
 * Request with no fields of its own, whose type is always getDeviceStatus.
 */
package com.melrinia.cashdesk.hardware.atol.atol10.request;

public class KktStateRequest extends AbstractRequest {

    private static final String GET_DEVICE_STATUS = "getDeviceStatus";

    public KktStateRequest() {
        super(GET_DEVICE_STATUS);
    }
}
