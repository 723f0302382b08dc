/*
 * Builds a 36-byte Command.PRINT_DOCUMENT_HEADER request: a 4-byte operator password, a 30-byte
 * text field and a 2-byte document number. The text is encoded in windows-1251 and fitted to 30
 * bytes, and validate checks only the document number. parseResponse wraps the reply in a
 * PrintDocumentHeaderResponse.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.PrintDocumentHeaderResponse;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ValidateUtils;

import java.io.ByteArrayOutputStream;

public class PrintDocumentHeaderRequest extends AbstractCommandRequest<PrintDocumentHeaderResponse> {
    private long operatorPassword;
    private String text;
    private long documentNumber;

    public PrintDocumentHeaderRequest(long operatorPassword, String text, long documentNumber) {
        super(Command.PRINT_DOCUMENT_HEADER);
        this.operatorPassword = operatorPassword;
        this.text = text;
        this.documentNumber = documentNumber;
    }

    @Override
    public byte[] getParameters() {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        os.write(ByteUtils.reverseBytes(this.operatorPassword, 4), 0, 4);
        // The text is converted to cp1251 bytes and passed through ByteUtils.fixedByteArray for a
        // width of 30. write then copies exactly 30 bytes, so the field never changes size with
        // the text, and fixedByteArray's result must be at least that long.
        os.write(ByteUtils.fixedByteArray(ByteUtils.getBytescp1251(this.text), 30), 0, 30);
        os.write(ByteUtils.reverseBytes(this.documentNumber, 2), 0, 2);
        return os.toByteArray();
    }

    @Override
    public void validate() {
        // 65535 is the largest value the 2-byte field can hold, and larger numbers fail here.
        ValidateUtils.minmax("Номер документа", this.documentNumber, 0, 65535);
    }

    @Override
    public PrintDocumentHeaderResponse parseResponse(byte[] data) {
        PrintDocumentHeaderResponse response = new PrintDocumentHeaderResponse();
        response.parse(data);
        return response;
    }

    public void setDocumentNumber(long documentNumber) {
        this.documentNumber = documentNumber;
    }

    public void setOperatorPassword(long operatorPassword) {
        this.operatorPassword = operatorPassword;
    }

    public void setText(String text) {
        this.text = text;
    }
}
