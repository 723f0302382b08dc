/*
 * Builds a 9-byte Command.PRINT_GRAPHIC_EXP request naming a range of graphic lines: a 4-byte
 * operator password, 2-byte start and end line numbers, and a one-byte document type. validate
 * bounds both line numbers, and parseResponse wraps the reply in a PrintGraphicExpResponse.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.common.DocumentType;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.PrintGraphicExpResponse;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ValidateUtils;

import java.io.ByteArrayOutputStream;

public class PrintGraphicExpRequest extends AbstractCommandRequest<PrintGraphicExpResponse> {
    private long operatorPassword;
    private long startLine;
    private long endLine;
    private DocumentType documentType;

    public PrintGraphicExpRequest(long operatorPassword, long startLine, long endLine, DocumentType documentType) {
        super(Command.PRINT_GRAPHIC_EXP);
        this.operatorPassword = operatorPassword;
        this.startLine = startLine;
        this.endLine = endLine;
        this.documentType = documentType;
    }

    @Override
    public int getLength() {
        // The length is fixed at 9: 4 for the password, 2 for the start, 2 for the end and 1 for
        // the document type. No field here varies in size.
        return 9;
    }

    @Override
    public byte[] getParameters() {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        os.write(ByteUtils.reverseBytes(this.operatorPassword, 4), 0, 4);
        os.write(ByteUtils.reverseBytes(this.startLine, 2), 0, 2);
        os.write(ByteUtils.reverseBytes(this.endLine, 2), 0, 2);
        // documentType must be set, because its code is read directly. write(int) sends only the
        // low 8 bits.
        os.write(this.documentType.code);
        return os.toByteArray();
    }

    @Override
    public void validate() {
        // Each line must be in 1..0x4B0, that is 1 to 1200. The two checks are independent, so
        // start and end are not compared with each other.
        ValidateUtils.minmax("Начальная линия", this.startLine, 0x01, 0x4B0);
        ValidateUtils.minmax("Конечная линия", this.endLine, 0x01, 0x4B0);
    }

    @Override
    public PrintGraphicExpResponse parseResponse(byte[] data) {
        PrintGraphicExpResponse response = new PrintGraphicExpResponse();
        response.parse(data);
        return response;
    }

    public void setDocumentType(DocumentType documentType) {
        this.documentType = documentType;
    }

    public void setEndLine(long endLine) {
        this.endLine = endLine;
    }

    public void setOperatorPassword(long operatorPassword) {
        this.operatorPassword = operatorPassword;
    }

    public void setStartLine(long startLine) {
        this.startLine = startLine;
    }
}
