/*
 * Builds a Command.BEGIN_WRITE_BUFFER request that carries a chunk of bytes and the offset where
 * the chunk goes. getParameters writes the password, a two-byte offset, a one-byte count and then
 * the data, so the block is 7 + data.length bytes. The constructor and setData keep count in step
 * with the data.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.WriteBufferResponse;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayOutputStream;

public class WriteBufferRequest extends AbstractCommandRequest<WriteBufferResponse> {

    private long operatorPassword;
    private byte[] data;
    private long count;
    private long offset;

    public WriteBufferRequest(long operatorPassword, long offset, byte[] data) {
        super(Command.BEGIN_WRITE_BUFFER);
        this.operatorPassword = operatorPassword;
        // The count is taken from data.length, here and whenever the data is replaced.
        this.count = data.length;
        this.offset = offset;
        this.data = data;
    }

    @Override
    public byte[] getParameters() {
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        packet.write(ByteUtils.reverseBytes(operatorPassword, 4), 0, 4);
        packet.write(ByteUtils.reverseBytes(offset, 2), 0, 2);
        // For a 20-byte chunk the count byte is 20. Only counts up to 255 fit in this single byte.
        packet.write(ByteUtils.reverseBytes(count, 1), 0, 1);
        packet.write(data, 0, data.length);
        return packet.toByteArray();
    }

    @Override
    public WriteBufferResponse parseResponse(byte[] packet) {
        WriteBufferResponse response = new WriteBufferResponse();
        response.parse(packet);
        return response;
    }

    /**
     * A null array throws here when data.length is read, before any field is changed.
     */
    public void setData(byte[] data) {
        this.data = data;
        this.count = data.length;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void setOperatorPassword(long operatorPassword) {
        this.operatorPassword = operatorPassword;
    }
}
