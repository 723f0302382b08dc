/*
 * X report request with the fixed type reportX; the operator is set only through the constructor.
 */
package com.melrinia.cashdesk.hardware.atol.atol10.request;

import com.melrinia.cashdesk.hardware.atol.atol10.entity.OperatorInfoEntity;

public class PrintXReportRequest extends AbstractRequest {

    private static final String REPORT_X = "reportX";
    private OperatorInfoEntity operator;

    public PrintXReportRequest(OperatorInfoEntity operator) {
        super(REPORT_X);
        this.operator = operator;
    }
}
