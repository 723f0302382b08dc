/*
 * Reads a READ_TABLE reply as a number. parseData takes two bytes through
 * ByteUtils.readBytesToReverseLong and ignores the reported length, so any further bytes stay
 * unread in the stream.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayInputStream;

public class ReadTableBinaryResponse extends AbstractCommandResponse {
    private long value;

    public ReadTableBinaryResponse() {
        super(Command.READ_TABLE);
    }

    public long getValue() {
        return value;
    }

    @Override
    public void parseData(int length, ByteArrayInputStream dataStream) {
        value = ByteUtils.readBytesToReverseLong(2, dataStream);
    }

    @Override
    public String toString() {
        // The label and the number are joined with no space between them.
        return "значение" + value;
    }
}
