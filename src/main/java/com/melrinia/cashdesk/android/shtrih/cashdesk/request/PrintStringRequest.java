/*
 * Builds the command that prints a line of text on a document of a given DocumentType, and parses
 * the reply into a PrintStringResponse. The payload is 45 bytes: 4 bytes of operator password, one
 * type code byte, and the text as a fixed 40-byte field. No range checks are added.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.common.DocumentType;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.PrintStringResponse;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayOutputStream;

/**
 * Печатает строку на документе указанного типа.
 */
public class PrintStringRequest extends AbstractCommandRequest<PrintStringResponse> {

    private long operatorPassword;
    private DocumentType documentType;
    private String text;

    public PrintStringRequest(long operatorPassword, DocumentType documentType, String text) {
        super(Command.PRINT_STRING);
        this.operatorPassword = operatorPassword;
        this.documentType = documentType;
        this.text = text;
    }

    @Override
    public PrintStringResponse parseResponse(byte[] raw) {
        PrintStringResponse resp = new PrintStringResponse();
        resp.parse(raw);
        return resp;
    }

    @Override
    public int getLength() {
        // Returns 46, one more than the 45 bytes built by getParameters (4 + 1 + 40), the same
        // relation the other fixed-length requests here keep.
        return 7 + 39;
    }

    @Override
    public byte[] getParameters() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        baos.write(ByteUtils.reverseBytes(operatorPassword, 4), 0, 4);
        // documentType is read for its code, so a null document type throws NullPointerException.
        baos.write(documentType.code);
        byte[] message = ByteUtils.getBytescp1251(text);
        // Exactly 40 bytes are written. If fixedByteArray returns fewer, write throws
        // IndexOutOfBoundsException.
        baos.write(ByteUtils.fixedByteArray(message, 40), 0, 40);
        return baos.toByteArray();
    }

    public void setOperatorPassword(long operatorPassword) {
        this.operatorPassword = operatorPassword;
    }

    public void setDocumentType(DocumentType documentType) {
        this.documentType = documentType;
    }

    public void setText(String text) {
        this.text = text;
    }
}
