/*
 * Parses the GET_FN_VERSION reply into a version number read from 16 bytes and a one-byte software
 * type, and renders both as labelled Russian report lines.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayInputStream;

public class GetFnVersionResponse extends AbstractCommandResponse{

    private long fnVersion;
    private long softType;

    @Override
    public void parseData(int valueLength, ByteArrayInputStream bais) {
        fnVersion = ByteUtils.readBytesToReverseLong(16, bais);
        // Read after the 16 version bytes; toString treats only 1 as a serial build and any other
        // value, including -1 from an exhausted stream, as a debug build.
        softType = bais.read();
    }

    @Override
    public String toString() {
        return "\nВерсия ФН: " + fnVersion +
                "\nТип ПО ФН: " + (softType == 1 ? "серийная версия" : "отладочная версия");
    }

    public GetFnVersionResponse() {
        super(Command.GET_FN_VERSION);
    }

    public long getFnVersion() {
        return fnVersion;
    }

    public long getSoftType() {
        return softType;
    }
}
