/*
 * Builds the GET_DEVICE_TYPE command, which takes no operator password and no parameters, and
 * parseResponse fills a GetDeviceTypeResponse from the reply bytes.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.GetDeviceTypeResponse;

public class GetDeviceTypeRequest extends AbstractCommandRequest<GetDeviceTypeResponse> {
    @Override
    public byte[] getParameters() {
        // Returns null rather than an empty array, because this request defines no parameter
        // bytes.
        return null;
    }

    @Override
    public GetDeviceTypeResponse parseResponse(byte[] data) {
        GetDeviceTypeResponse response = new GetDeviceTypeResponse();
        response.parse(data);
        return response;
    }

    public GetDeviceTypeRequest() {
        super(Command.GET_DEVICE_TYPE);
    }
}
