/*
 * Parses the reply to REQUEST_CASH_REGISTER: one operator byte followed by a six-byte register
 * value read through ByteUtils.readBytesToReverseLong. Both values are kept as long and exposed
 * through the getters and toString.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayInputStream;

public class RequestCashRegisterResponse extends AbstractCommandResponse {
    private long operatorNumber;
    private long registerContents;

    @Override
    public void parseData(int length, ByteArrayInputStream data) {
        operatorNumber = data.read();
        // Six bytes are read right after the operator byte whatever the reported length is; the
        // stream is consumed in order, so the operator read must come first.
        registerContents = ByteUtils.readBytesToReverseLong(6, data);
    }

    @Override
    public String toString() {
        return "\n" + "Порядковый номер оператора: " + operatorNumber +
                "\n" + "Содержимое регистра: " + registerContents;
    }

    public RequestCashRegisterResponse() {
        super(Command.REQUEST_CASH_REGISTER);
    }

    public long getOperatorNumber() {
        return operatorNumber;
    }

    public long getRegisterContents() {
        return registerContents;
    }
}
