/*
 * Builds the command that prints a range of raster lines from an already loaded image with each
 * dot scaled, and parses the reply into a PrintGraphicScaledResponse. The payload is 8 bytes in
 * fixed order: 4 bytes of operator password, start line, end line, vertical scale and horizontal
 * scale. getParameters reads the fields at call time, so setters called before sending change what
 * goes out.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.PrintGraphicScaledResponse;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ValidateUtils;

import java.io.ByteArrayOutputStream;

/**
 * Печатает указанные смасштабированные растровые линии ранее загруженного изображения
 */
public class PrintGraphicScaledRequest extends AbstractCommandRequest<PrintGraphicScaledResponse> {

    private long operatorPassword;
    private long startLine;
    private long endLine;
    private long scaleY;
    private long scaleX;

    public PrintGraphicScaledRequest(long operatorPassword, long startLine, long endLine, long scaleY, long scaleX) {
        super(Command.PRINT_GRAPHIC_SCALED);
        this.operatorPassword = operatorPassword;
        this.startLine = startLine;
        this.endLine = endLine;
        this.scaleY = scaleY;
        this.scaleX = scaleX;
    }

    @Override
    public byte[] getParameters() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        baos.write(ByteUtils.reverseBytes(operatorPassword, 4), 0, 4);
        baos.write((byte) startLine);
        baos.write((byte) endLine);
        // The vertical scale comes before the horizontal scale, the same order as the
        // constructor's scaleY and scaleX arguments. Swapping the two arguments would swap the
        // scaling on paper.
        baos.write((byte) scaleY);
        baos.write((byte) scaleX);
        return baos.toByteArray();
    }

    @Override
    public void validate() {
        ValidateUtils.minmax("номер начальной линии", startLine, 1, 200);
        ValidateUtils.minmax("номер конечной линии", endLine, 1, 200);
        // The scale factors accept the whole 0..255 byte range, so the casts in getParameters
        // never drop bits for a validated value. Line numbers stay limited to 1..200.
        ValidateUtils.minmax("масштабирование точки по вертикали", scaleY, 0, 255);
        ValidateUtils.minmax("масштабирование точки по вертикали", scaleX, 0, 255);
    }

    @Override
    public PrintGraphicScaledResponse parseResponse(byte[] raw) {
        PrintGraphicScaledResponse resp = new PrintGraphicScaledResponse();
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

    public void setScaleY(long scaleY) {
        this.scaleY = scaleY;
    }

    public void setScaleX(long scaleX) {
        this.scaleX = scaleX;
    }
}
