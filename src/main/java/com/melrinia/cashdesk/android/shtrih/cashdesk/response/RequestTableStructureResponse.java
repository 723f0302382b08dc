/*
 * Parses the device's description of one table into a name, a row count and a field count, which
 * are read here only by toString().
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayInputStream;

/**
 * Reply to REQUEST_TABLE_STRUCTURE: the table name (40 bytes), the number of rows (2 bytes) and
 * the number of fields (1 byte).
 */
public class RequestTableStructureResponse extends AbstractCommandResponse {

    private String tableName;
    private long rowCount;
    private int fieldCount;

    public RequestTableStructureResponse() {
        super(Command.REQUEST_TABLE_STRUCTURE);
    }

    @Override
    public void parseData(int length, ByteArrayInputStream bais) {
        tableName = ByteUtils.readCp1251Bytes(40, bais, true);
        // The row count takes two bytes and goes through readBytesToReverseLong; the whole parse
        // reads a fixed 43 bytes whatever the length argument says.
        rowCount = ByteUtils.readBytesToReverseLong(2, bais);
        fieldCount = bais.read();
    }

    @Override
    public String toString() {
        return "\nНазвание таблицы: " + tableName +
                "\nКоличество рядов: " + rowCount +
                "\nКоличество полей: " + fieldCount;
    }
}
