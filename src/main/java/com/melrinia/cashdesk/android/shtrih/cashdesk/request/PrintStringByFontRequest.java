/*
 * Builds the command that prints one line of text in a chosen font on a document, and parses the
 * reply into a PrintStringByFontResponse. The payload is 54 bytes: 4 bytes of operator password,
 * the document type byte, the font number byte, and the text as a fixed 48-byte field.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.PrintStringByFontResponse;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ValidateUtils;

import java.io.ByteArrayOutputStream;

/**
 * Печать строки на документе заданным шрифтом.
 */
public class PrintStringByFontRequest extends AbstractCommandRequest<PrintStringByFontResponse> {

    private long operatorPassword;
    /**
     * Unlike PrintStringRequest, the document type is a raw byte that is sent unchanged, so no
     * type code is looked up or checked.
     */
    private byte documentType;
    private long fontNumber;
    private String text;

    public PrintStringByFontRequest(long operatorPassword, byte documentType, long fontNumber, String text) {
        super(Command.PRINT_STRING_BY_FONT);
        this.operatorPassword = operatorPassword;
        this.documentType = documentType;
        this.fontNumber = fontNumber;
        this.text = text;
    }

    @Override
    public byte[] getParameters() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        baos.write(ByteUtils.reverseBytes(operatorPassword, 4), 0, 4);
        baos.write(documentType);
        baos.write((byte) fontNumber);
        byte[] message = ByteUtils.getBytescp1251(text);
        // write(..., 0, 48) throws IndexOutOfBoundsException if fixedByteArray returns fewer than
        // 48 bytes, and it ignores any bytes after the first 48.
        baos.write(ByteUtils.fixedByteArray(message, 48), 0, 48);
        return baos.toByteArray();
    }

    @Override
    public void validate() {
        // The range 0..255 is exactly what the single font byte can carry, so the cast in
        // getParameters loses nothing for a validated value.
        ValidateUtils.minmax("номер шрифта", fontNumber, 0, 255);
    }

    @Override
    public PrintStringByFontResponse parseResponse(byte[] raw) {
        PrintStringByFontResponse resp = new PrintStringByFontResponse();
        resp.parse(raw);
        return resp;
    }

    public void setOperatorPassword(long operatorPassword) {
        this.operatorPassword = operatorPassword;
    }

    public void setDocumentType(byte documentType) {
        this.documentType = documentType;
    }

    public void setFontNumber(long fontNumber) {
        this.fontNumber = fontNumber;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int getLength() {
        // Returns 55, one more than the 54 bytes from getParameters (4 + 1 + 1 + 48). Both must
        // change together if the layout changes.
        return 7 + 48;
    }
}
