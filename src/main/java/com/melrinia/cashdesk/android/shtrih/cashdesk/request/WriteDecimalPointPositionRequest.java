/*
 * Builds the Command.WRITE_DECIMAL_POINT_POSITION request from an operator password and one flag.
 * getParameters reads the current fields, so setter calls made before sending are included, and
 * parseResponse returns a WriteDecimalPointPositionResponse.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.WriteDecimalPointPositionResponse;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayOutputStream;

public class WriteDecimalPointPositionRequest extends AbstractCommandRequest<WriteDecimalPointPositionResponse> {

    private long operatorPassword;
    /**
     * Encoded as one byte, 1 when true and 0 when false.
     */
    private boolean hasDecimalPoint;

    public WriteDecimalPointPositionRequest(long operatorPassword, boolean hasDecimalPoint) {
        super(Command.WRITE_DECIMAL_POINT_POSITION);
        this.operatorPassword = operatorPassword;
        this.hasDecimalPoint = hasDecimalPoint;
    }

    @Override
    public byte[] getParameters() {
        ByteArrayOutputStream packet = new ByteArrayOutputStream();

        packet.write(ByteUtils.reverseBytes(operatorPassword, 4), 0, 4);
        // ByteArrayOutputStream.write(int) stores the low byte, so the five-byte block ends with
        // 0x01 or 0x00.
        packet.write(hasDecimalPoint ? 1 : 0);

        return packet.toByteArray();
    }

    @Override
    public WriteDecimalPointPositionResponse parseResponse(byte[] packet) {
        WriteDecimalPointPositionResponse response = new WriteDecimalPointPositionResponse();
        response.parse(packet);
        return response;
    }

    public void setHasDecimalPoint(boolean hasDecimalPoint) {
        this.hasDecimalPoint = hasDecimalPoint;
    }

    public void setOperatorPassword(long operatorPassword) {
        this.operatorPassword = operatorPassword;
    }
}
