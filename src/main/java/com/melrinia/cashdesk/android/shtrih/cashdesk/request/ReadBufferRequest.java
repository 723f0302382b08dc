/*
 * Builds a buffer-read command from an operator password, an offset and a count, and parses the
 * reply into a ReadBufferResponse. The payload is 7 bytes: 4 bytes of password, 2 of offset and 1
 * of count. No validate override is defined here, so offset and count get no range check from this
 * class.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.ReadBufferResponse;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayOutputStream;

/**
 * Читает данные из буфера ККМ.
 */
public class ReadBufferRequest extends AbstractCommandRequest<ReadBufferResponse> {

    private long operatorPassword;
    private long offset;
    private long count;

    public ReadBufferRequest(long operatorPassword, long offset, long count) {
        super(Command.READ_BUFFER);
        this.operatorPassword = operatorPassword;
        this.offset = offset;
        this.count = count;
    }

    @Override
    public byte[] getParameters() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        baos.write(ByteUtils.reverseBytes(operatorPassword, 4), 0, 4);
        // The offset takes two bytes while the count takes only one, so one request covers a far
        // wider offset than count.
        baos.write(ByteUtils.reverseBytes(offset, 2), 0, 2);
        baos.write(ByteUtils.reverseBytes(count, 1), 0, 1);
        return baos.toByteArray();
    }

    @Override
    public ReadBufferResponse parseResponse(byte[] raw) {
        ReadBufferResponse resp = new ReadBufferResponse();
        resp.parse(raw);
        return resp;
    }

    public void setOperatorPassword(long operatorPassword) {
        this.operatorPassword = operatorPassword;
    }

    /**
     * The setters only replace fields. getParameters reads them when called, so changes made
     * before sending take effect.
     */
    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void setCount(long count) {
        this.count = count;
    }
}
