/*
 * Request with no fields of its own, whose type is always getDeviceInfo.
 */
package com.melrinia.cashdesk.hardware.atol.atol10.request;

public class KktInfoRequest extends AbstractRequest {

    private static final String GET_DEVICE_INFO = "getDeviceInfo";

    public KktInfoRequest() {
        super(GET_DEVICE_INFO);
    }
}
