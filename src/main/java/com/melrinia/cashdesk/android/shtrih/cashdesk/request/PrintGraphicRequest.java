/*
 * Builds the command that prints a range of raster lines from an image already loaded into the
 * device, and turns the raw reply into a PrintGraphicResponse. getParameters produces a 6-byte
 * payload: 4 bytes of operator password, then one byte for the start line and one for the end
 * line.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.PrintGraphicResponse;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ValidateUtils;

import java.io.ByteArrayOutputStream;

/**
 * Печатает указанные растровые линии ранее загруженного изображения.
 */
public class PrintGraphicRequest extends AbstractCommandRequest<PrintGraphicResponse> {

    private long operatorPassword;
    private long startLine;
    private long endLine;

    public PrintGraphicRequest(long operatorPassword, long startLine, long endLine) {
        super(Command.PRINT_GRAPHIC);
        this.operatorPassword = operatorPassword;
        this.startLine = startLine;
        this.endLine = endLine;
    }

    @Override
    public byte[] getParameters() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        baos.write(ByteUtils.reverseBytes(operatorPassword, 4), 0, 4);
        // The (byte) cast keeps only the low 8 bits, so a line number of 300 would be sent as 44.
        // The 1..200 range in validate keeps line numbers inside a single byte.
        baos.write((byte) startLine);
        baos.write((byte) endLine);
        return baos.toByteArray();
    }

    @Override
    public void validate() {
        ValidateUtils.minmax("Начальная линия", startLine, 1, 200);
        ValidateUtils.minmax("Конечная линия", endLine, 1, 200);
    }

    @Override
    public PrintGraphicResponse parseResponse(byte[] raw) {
        // Each call creates a new response object and fills it from the raw reply, so no state is
        // shared between replies.
        PrintGraphicResponse resp = new PrintGraphicResponse();
        resp.parse(raw);
        return resp;
    }

    public void setOperatorPassword(long operatorPassword) {
        this.operatorPassword = operatorPassword;
    }

    public void setStartLine(long startLine) {
        this.startLine = startLine;
    }

    public void setEndLine(long endLine) {
        this.endLine = endLine;
    }
}
