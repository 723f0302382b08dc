/*
 * Builds the command that starts writing into the device buffer, whose parameters are a four-byte
 * reversed operator password followed by a two-byte reversed count, and parses the reply as a
 * BeginWriteBufferResponse.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.BeginWriteBufferResponse;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayOutputStream;

/**
 * Начало записи в буфер ККТ
 */
public class BeginWriteBufferRequest extends AbstractCommandRequest<BeginWriteBufferResponse> {
    private long operatorPassword;
    private long count;

    public BeginWriteBufferRequest(long operatorPassword, long count) {
        super(Command.BEGIN_WRITE_BUFFER);
        this.operatorPassword = operatorPassword;
        this.count = count;
    }

    @Override
    public byte[] getParameters() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        baos.write(ByteUtils.reverseBytes(operatorPassword, 4), 0, 4);
        // Only two bytes of count are sent, giving a six-byte parameter block together with the
        // password; nothing here range-checks count.
        baos.write(ByteUtils.reverseBytes(count, 2), 0, 2);
        return baos.toByteArray();
    }

    @Override
    public BeginWriteBufferResponse parseResponse(byte[] data) {
        BeginWriteBufferResponse resp = new BeginWriteBufferResponse();
        resp.parse(data);
        return resp;
    }

    public void setOperatorPassword(long operatorPassword) {
        this.operatorPassword = operatorPassword;
    }

    /**
     * The new count is picked up the next time getParameters builds the frame.
     */
    public void setCount(long count) {
        this.count = count;
    }
}
