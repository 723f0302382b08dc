/*
 * Captures the payload of a READ_BUFFER reply as a raw byte array without further decoding.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayInputStream;

public class ReadBufferResponse extends AbstractCommandResponse {
    private byte[] data;

    public ReadBufferResponse() {
        super(Command.READ_BUFFER);
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public void parseData(int length, ByteArrayInputStream dataStream) {
        // Reads length minus two bytes, so a reported length of 10 yields 8 bytes. getData returns
        // null until this has run.
        data = ByteUtils.readBytes(length - 2, dataStream);
    }
}
