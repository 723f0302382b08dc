package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;

import java.io.ByteArrayInputStream;

public class EntryCashResponse extends AbstractCommandResponse {

    private long operatorNumber;
    private long documentNumber;

    public EntryCashResponse() {
        super(Command.ENTRY_CASH);
    }

    public long getDocumentNumber() {
        return documentNumber;
    }

    public long getOperatorNumber() {
        return operatorNumber;
    }

    @Override
    public void parseData(int length, ByteArrayInputStream bais) {
        // The operator number is one byte, the document number two bytes (low byte first), read in this order.
        // A missing operator byte yields -1.
        operatorNumber = bais.read();
        documentNumber = bais.read() | (bais.read() << 8);
    }

    @Override
    public String toString() {
        return "\nПорядковый номер оператора: " + operatorNumber
                + "\nСквозной номер документа: " + documentNumber;
    }
}
