/*
 * Parses the reply to Command.GET_FN_NUMBER into a single long, which toString prints under the ФН
 * label.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayInputStream;

/**
 * Ответ с номером ФН
 */
public class GetFnNumberResponse extends AbstractCommandResponse {
    private long fnNumber;

    public GetFnNumberResponse() {
        super(Command.GET_FN_NUMBER);
    }

    public long getFnNumber() {
        return fnNumber;
    }

    @Override
    public void parseData(int length, ByteArrayInputStream bais) {
        // Takes sixteen bytes through ByteUtils.readBytesToReverseLong without consulting the
        // length argument.
        fnNumber = ByteUtils.readBytesToReverseLong(16, bais);
    }

    @Override
    public String toString() {
        return "\nНомер ФН: " + fnNumber;
    }
}
