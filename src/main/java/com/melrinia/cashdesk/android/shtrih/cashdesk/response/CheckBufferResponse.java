/*
 * Parses the reply to Command.CHECK_BUFFER: the count of bytes held in the device buffer, followed
 * by the largest writable block size.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayInputStream;

public class CheckBufferResponse extends AbstractCommandResponse {
    /**
     * Число байт в буфере
     */
    private long byteCount;
    /**
     * Максимальный размер блока данных для записи
     */
    private long maxBlockSize;

    public CheckBufferResponse() {
        super(Command.CHECK_BUFFER);
    }

    public long getByteCount() {
        return byteCount;
    }

    public long getMaxBlockSize() {
        return maxBlockSize;
    }

    @Override
    public void parseData(int length, ByteArrayInputStream bais) {
        // Fields are read in wire order, so the two-byte count must come before the single
        // block-size byte; the count's byte order is whatever ByteUtils.readBytesToReverseLong
        // applies, and the length argument is not used.
        byteCount = ByteUtils.readBytesToReverseLong(2, bais);
        maxBlockSize = bais.read();
    }

    @Override
    public String toString() {
        return "\nчисло байт в буфере: " + byteCount
                + "\nМаксимальный размер блока данных: " + maxBlockSize;
    }
}
