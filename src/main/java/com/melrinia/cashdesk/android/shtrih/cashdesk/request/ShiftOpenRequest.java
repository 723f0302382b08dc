/*
 * Builds the Command.OPEN_SHIFT request, whose whole parameter block is the operator password, and
 * parses the reply into a ShiftOpenResponse.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.ShiftOpenResponse;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayOutputStream;

public class ShiftOpenRequest extends AbstractCommandRequest<ShiftOpenResponse> {

    private long operatorPassword;

    public ShiftOpenRequest(long operatorPassword) {
        super(Command.OPEN_SHIFT);
        this.operatorPassword = operatorPassword;
    }

    /**
     * Changes the password used by later getParameters calls. The command stays fixed.
     */
    public void setOperatorPassword(long operatorPassword) {
        this.operatorPassword = operatorPassword;
    }

    @Override
    public byte[] getParameters() {
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        // These four password bytes are the entire block, and nothing else is sent with this
        // command.
        packet.write(ByteUtils.reverseBytes(operatorPassword, 4), 0, 4);

        return packet.toByteArray();
    }

    @Override
    public ShiftOpenResponse parseResponse(byte[] packet) {
        ShiftOpenResponse response = new ShiftOpenResponse();
        response.parse(packet);
        return response;
    }
}
