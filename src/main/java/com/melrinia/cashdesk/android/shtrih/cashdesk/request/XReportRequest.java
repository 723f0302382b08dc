/*
 * Requests Command.PRINT_X_REPORT with an operator password. Parameter encoding is left to
 * AbstractRequestWithOperatorPassword, and the device's reply is parsed into an XReportResponse.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.XReportResponse;

public class XReportRequest extends AbstractRequestWithOperatorPassword<XReportResponse> {

    @Override
    public XReportResponse parseResponse(byte[] packet) {
        XReportResponse response = new XReportResponse();
        response.parse(packet);
        return response;
    }

    public XReportRequest(long operatorPassword) {
        super(Command.PRINT_X_REPORT, operatorPassword);
    }
}
