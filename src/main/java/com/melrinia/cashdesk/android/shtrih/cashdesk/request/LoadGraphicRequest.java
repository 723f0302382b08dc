/*
 * Serializes a Command.LOAD_GRAPHIC request as a 4-byte operator password, then a one-byte line
 * number, then exactly 40 bytes of graphic data. validate checks the line range and the data
 * length that getParameters depends on. parseResponse turns the reply into a LoadGraphicResponse.
 * Setters change fields after construction, so validate reflects the current values only when it
 * is called after them.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.LoadGraphicResponse;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ValidateUtils;

import java.io.ByteArrayOutputStream;

public class LoadGraphicRequest extends AbstractCommandRequest<LoadGraphicResponse> {
    private long operatorPassword;
    private long line;
    private byte[] graphicInfo;

    public LoadGraphicRequest(long operatorPassword, long line, byte[] graphicInfo) {
        super(Command.LOAD_GRAPHIC);
        this.operatorPassword = operatorPassword;
        this.line = line;
        this.graphicInfo = graphicInfo;
    }

    @Override
    public byte[] getParameters() {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        os.write(ByteUtils.reverseBytes(this.operatorPassword, 4), 0, 4);
        // The cast keeps only the low 8 bits. validate's 0..200 range keeps the line within one
        // byte.
        os.write((byte)this.line);
        // Exactly 40 bytes are copied. A shorter array makes write throw
        // IndexOutOfBoundsException, and any extra bytes are dropped, which is why validate
        // requires length 40.
        os.write(this.graphicInfo, 0, 40);
        return os.toByteArray();
    }

    @Override
    public void validate() {
        ValidateUtils.minmax("Номер линии", this.line, 0, 200);
        ValidateUtils.isTrue("Графическая информация", "40 байт", this.graphicInfo.length == 40);
    }

    @Override
    public LoadGraphicResponse parseResponse(byte[] data) {
        LoadGraphicResponse response = new LoadGraphicResponse();
        response.parse(data);
        return response;
    }

    public void setGraphicInfo(byte[] graphicInfo) {
        this.graphicInfo = graphicInfo;
    }

    public void setLine(long line) {
        this.line = line;
    }

    public void setOperatorPassword(long operatorPassword) {
        this.operatorPassword = operatorPassword;
    }
}
