/*
 * Holds the operator number and the running document number returned by PRINT_DOCUMENT_HEADER;
 * parseData reads them and toString prints them.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;

import java.io.ByteArrayInputStream;

public class PrintDocumentHeaderResponse extends AbstractCommandResponse {

    private long operatorNumber;

    private long documentNumber;

    @Override
    public void parseData(int valueLength, ByteArrayInputStream bais) {
        operatorNumber = bais.read();
        // Low byte first, then the high byte shifted left by 8, so while both bytes are present
        // the value lies in the range 0 to 65535.
        documentNumber = bais.read() | (bais.read() << 8);
    }

    @Override
    public String toString() {
        return "\nПорядковый номер оператора: " + operatorNumber +
                "\nСквозной номер документа: " + documentNumber;
    }

    public PrintDocumentHeaderResponse() {
        super(Command.PRINT_DOCUMENT_HEADER);
    }

    public long getOperatorNumber() {
        return operatorNumber;
    }

    public long getDocumentNumber() {
        return documentNumber;
    }
}
