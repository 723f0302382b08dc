/*
 * Parses the reply to Command.ERROR_NAME into the text describing an error, which toString returns
 * as is.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayInputStream;

public class ErrorNameResponse extends AbstractCommandResponse {
    /**
     * Описание ошибки
     */
    private String errorName;


    public ErrorNameResponse() {
        super(Command.ERROR_NAME);
    }

    public String getErrorName() {
        return errorName;
    }

    @Override
    public void parseData(int length, ByteArrayInputStream bais) {
        // The length byte also counts the command code and error code, so every byte after them is
        // cp1251 text; length 10 gives an 8-byte description.
        errorName = ByteUtils.readCp1251Bytes(length - 2, bais, false);
    }

    @Override
    public String toString() {
        return errorName;
    }
}
