/*
 * Reads a READ_TABLE reply as text by decoding length minus two bytes with
 * ByteUtils.readCp1251Bytes. It shares its command with ReadTableBinaryResponse, which reads the
 * same command as a two-byte number instead.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayInputStream;

public class ReadTableResponse extends AbstractCommandResponse {
    private String value;

    public ReadTableResponse() {
        super(Command.READ_TABLE);
    }

    public String getValue() {
        return value;
    }

    @Override
    public void parseData(int length, ByteArrayInputStream dataStream) {
        // For a reported length of 12, the string is built from the next 10 bytes of the stream.
        value = ByteUtils.readCp1251Bytes(length - 2, dataStream, true);
    }

    @Override
    public String toString() {
        return "значение" + value;
    }
}
