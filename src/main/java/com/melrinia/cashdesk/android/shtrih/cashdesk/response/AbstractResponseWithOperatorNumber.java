/*
 * Base for replies whose only data is the operator's ordinal number: parseData reads that single
 * byte after the base class has checked the frame header and error code, and ignores the length
 * argument.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;

import java.io.ByteArrayInputStream;

public abstract class AbstractResponseWithOperatorNumber extends AbstractCommandResponse {
    private long operatorNumber;

    public AbstractResponseWithOperatorNumber(Command command) {
        super(command);
    }

    public long getOperatorNumber() {
        return operatorNumber;
    }

    @Override
    public void parseData(int length, ByteArrayInputStream bais) {
        operatorNumber = bais.read();
    }

    @Override
    public String toString() {
        return "\nПорядковый номер оператора: " + operatorNumber;
    }
}
