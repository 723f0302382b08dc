/*
 * Requests Command.PRINT_Z_REPORT. AbstractRequestWithOperatorPassword handles the password and
 * parameters, and parseResponse builds a ZReportResponse from the reply packet.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.ZReportResponse;

public class ZReportRequest extends AbstractRequestWithOperatorPassword<ZReportResponse> {

    public ZReportRequest(long operatorPassword) {
        super(Command.PRINT_Z_REPORT, operatorPassword);
    }

    @Override
    public ZReportResponse parseResponse(byte[] packet) {
        ZReportResponse response = new ZReportResponse();
        response.parse(packet);
        return response;
    }
}
