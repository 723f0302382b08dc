/*
 * Builds the LOAD_GRAPHIC_EXP command from an operator password, a start line and a 40-byte block
 * of graphic data. validate checks the start line range and the array length. getParameters writes
 * a 46-byte block: a 4-byte password, a 2-byte start line, then the graphic bytes. parseResponse
 * fills a LoadGraphicExpResponse from the reply.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.LoadGraphicExpResponse;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ValidateUtils;

import java.io.ByteArrayOutputStream;

public class LoadGraphicExpRequest extends AbstractCommandRequest<LoadGraphicExpResponse> {


    private long operatorPassword;
    private long startLine;
    /**
     * Raw graphic bytes sent as they are, and validate requires exactly 40 of them.
     */
    private byte[] graphicInfo;

    public LoadGraphicExpRequest(long operatorPassword,
                                 long startLine,
                                 byte[] graphicInfo) {
        super(Command.LOAD_GRAPHIC_EXP);
        this.operatorPassword = operatorPassword;
        this.startLine = startLine;
        this.graphicInfo = graphicInfo;
    }

    @Override
    public byte[] getParameters() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        baos.write(ByteUtils.reverseBytes(operatorPassword, 4), 0, 4);
        baos.write(ByteUtils.reverseBytes(startLine, 2), 0, 2);
        // Exactly the first 40 bytes of graphicInfo are written, so an array shorter than 40
        // cannot be serialized.
        baos.write(graphicInfo, 0, 40);
        return baos.toByteArray();
    }

    @Override
    public void validate() {
        // The start line may be 0 to 1200, which fits the 2 bytes getParameters writes for it.
        ValidateUtils.minmax("Начальная линия", startLine, 0L, 1200L);
        // A null graphicInfo fails here on the length read before isTrue is reached.
        ValidateUtils.isTrue("Графическая информация", "40 байт", graphicInfo.length == 40);
    }

    @Override
    public LoadGraphicExpResponse parseResponse(byte[] data) {
        LoadGraphicExpResponse response = new LoadGraphicExpResponse();
        response.parse(data);
        return response;
    }

    @Override
    public int getLength() {
        // One more than the 46 parameter bytes (4 + 2 + 40) getParameters writes.
        return 47;
    }

    /**
     * Графическая информация (40 байт)
     */
    public void setGraphicInfo(byte[] graphicInfo) {
        this.graphicInfo = graphicInfo;
    }

    /**
     * Пароль оператора
     */
    public void setOperatorPassword(long operatorPassword) {
        this.operatorPassword = operatorPassword;
    }

    /**
     * Начальная линия
     */
    public void setStartLine(long startLine) {
        // Setters store values without checks, and the limits apply only when validate runs.
        this.startLine = startLine;
    }
}
