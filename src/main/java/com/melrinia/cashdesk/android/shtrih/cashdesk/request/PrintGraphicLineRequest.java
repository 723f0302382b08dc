/*
 * Builds a Command.PRINT_GRAPHIC_LINE request carrying one line of graphic data and a repeat
 * count. It holds a 4-byte operator password, a 2-byte repeat count, a one-byte document type and
 * up to 40 bytes of graphic data. getLength and getParameters both read graphicInfo's current
 * length, validate limits the count and the data size, and parseResponse wraps the reply in a
 * PrintGraphicLineResponse.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.common.DocumentType;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.PrintGraphicLineResponse;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ValidateUtils;

import java.io.ByteArrayOutputStream;

public class PrintGraphicLineRequest extends AbstractCommandRequest<PrintGraphicLineResponse> {
    private long operatorPassword;
    private long lineRepeats;
    private DocumentType documentType;
    private byte[] graphicInfo;

    public PrintGraphicLineRequest(long operatorPassword, long lineRepeats, DocumentType documentType, byte[] graphicInfo) {
        super(Command.PRINT_GRAPHIC_LINE);
        this.operatorPassword = operatorPassword;
        this.lineRepeats = lineRepeats;
        this.documentType = documentType;
        this.graphicInfo = graphicInfo;
    }

    @Override
    public int getLength() {
        // The length is computed from the live array, so setGraphicInfo changes the reported
        // length as well.
        return 8 + this.graphicInfo.length;
    }

    @Override
    public byte[] getParameters() {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        os.write(ByteUtils.reverseBytes(this.operatorPassword, 4), 0, 4);
        // The repeat count takes 2 bytes. validate keeps it within 1..0x4B0 (1200), well under the
        // 65535 the field could hold.
        os.write(ByteUtils.reverseBytes(this.lineRepeats, 2), 0, 2);
        os.write(this.documentType.code);
        // Unlike LoadGraphicRequest, the data is written at its own length with no padding, so
        // shorter lines give shorter requests.
        os.write(graphicInfo, 0, graphicInfo.length);
        return os.toByteArray();
    }

    @Override
    public void validate() {
        ValidateUtils.minmax("Количество повторов линии", this.lineRepeats, 0x01, 0x4B0);
        // An empty array passes, and more than 40 bytes fails.
        ValidateUtils.minmax("Графическая информация", this.graphicInfo.length, 0, 40);
    }

    @Override
    public PrintGraphicLineResponse parseResponse(byte[] data) {
        PrintGraphicLineResponse response = new PrintGraphicLineResponse();
        response.parse(data);
        return response;
    }

    public void setDocumentType(DocumentType documentType) {
        this.documentType = documentType;
    }

    public void setGraphicInfo(byte[] graphicInfo) {
        this.graphicInfo = graphicInfo;
    }

    public void setLineRepeats(long lineRepeats) {
        this.lineRepeats = lineRepeats;
    }

    public void setOperatorPassword(long operatorPassword) {
        this.operatorPassword = operatorPassword;
    }
}
