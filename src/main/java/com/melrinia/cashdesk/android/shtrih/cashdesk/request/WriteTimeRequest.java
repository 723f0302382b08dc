/*
 * Sets the device time with Command.WRITE_TIME. getParameters writes the operator password and the
 * first three bytes from ByteUtils.prepareTime, seven bytes in all, and parseResponse wraps the
 * reply in a WriteTimeResponse.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.WriteTimeResponse;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayOutputStream;
import java.util.Date;

public class WriteTimeRequest extends AbstractCommandRequest<WriteTimeResponse> {

    private long operatorPassword;
    private Date time;

    public WriteTimeRequest(long operatorPassword, Date time) {
        super(Command.WRITE_TIME);
        this.operatorPassword = operatorPassword;
        this.time = time;
    }

    @Override
    public byte[] getParameters() {
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        packet.write(ByteUtils.reverseBytes(operatorPassword, 4), 0, 4);
        // This class adds no validate step, unlike the date request, so the Date goes straight to
        // ByteUtils.prepareTime.
        packet.write(ByteUtils.prepareTime(time), 0, 3);

        return packet.toByteArray();
    }

    @Override
    public WriteTimeResponse parseResponse(byte[] packet) {
        WriteTimeResponse response = new WriteTimeResponse();
        response.parse(packet);
        return response;
    }

    public void setOperatorPassword(long operatorPassword) {
        this.operatorPassword = operatorPassword;
    }

    /**
     * Replaces the time sent by the next getParameters call.
     */
    public void setTime(Date now) {
        this.time = now;
    }
}
