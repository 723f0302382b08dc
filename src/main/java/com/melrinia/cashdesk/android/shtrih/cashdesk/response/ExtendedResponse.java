package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayInputStream;

/**
 * Reply to GET_EXTENDED_INFO: the data bytes after the error code, as many as the device sends
 * for the requested amount of information.
 */
public class ExtendedResponse extends AbstractCommandResponse {

    private byte[] data;

    public ExtendedResponse() {
        super(Command.GET_EXTENDED_INFO);
    }

    @Override
    public void parseData(int length, ByteArrayInputStream bais) {
        // The length byte counts the command code and the error code as well.
        data = ByteUtils.readBytes(length - 2, bais);
    }

    @Override
    public String toString() {
        return "\nДанные: " + (data == null ? "" : ByteUtils.toHexString(data));
    }
}
