/*
 * Parses the reply to REQUEST_OPERATION_REGISTER: one operator byte, then a two-byte register
 * value read through ByteUtils.readBytesToReverseLong. Both are stored as long for the getters and
 * toString.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayInputStream;

public class RequestOperationRegisterResponse extends AbstractCommandResponse {
    private long operatorNumber;
    private long registerContents;

    @Override
    public void parseData(int length, ByteArrayInputStream data) {
        operatorNumber = data.read();
        // Reads only two bytes here, against six in the cash register reply, and the reported
        // length is not checked, so three bytes are consumed in all.
        registerContents = ByteUtils.readBytesToReverseLong(2, data);
    }

    @Override
    public String toString() {
        return "\n" + "Порядковый номер оператора: " + operatorNumber +
                "\n" + "Содержимое регистра: " + registerContents;
    }

    public RequestOperationRegisterResponse() {
        super(Command.REQUEST_OPERATION_REGISTER);
    }

    public long getOperatorNumber() {
        return operatorNumber;
    }

    public long getRegisterContents() {
        return registerContents;
    }
}
