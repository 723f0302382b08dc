/*
 * Parses the reply to Command.BEGIN_WRITE_BUFFER, which carries one byte: the largest data block
 * the device accepts per write.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;

import java.io.ByteArrayInputStream;

public class BeginWriteBufferResponse extends AbstractCommandResponse {
    /**
     * Максимальный размер блока данных для записи
     */
    private long maxBlockSize;

    public BeginWriteBufferResponse() {
        super(Command.BEGIN_WRITE_BUFFER);
    }

    public long getMaxBlockSize() {
        return maxBlockSize;
    }

    @Override
    public void parseData(int length, ByteArrayInputStream bais) {
        // Read as a single unsigned byte, so the value is 0 to 255; an exhausted stream gives -1,
        // and the length argument is not used.
        maxBlockSize = bais.read();
    }

    @Override
    public String toString() {
        return "\nМаксимальный размер блока данных: " + maxBlockSize;
    }
}
