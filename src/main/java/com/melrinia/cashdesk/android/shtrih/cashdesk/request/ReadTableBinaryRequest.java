/*
 * Builds a table-cell read command from a table number, row and field, and parses the reply into a
 * ReadTableBinaryResponse. The payload is 8 bytes: 4 bytes of operator password, 1 of table, 2 of
 * row and 1 of field. It uses Command.READ_TABLE with the same layout as ReadTableRequest, so the
 * two differ only in their response type.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.ReadTableBinaryResponse;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayOutputStream;

/**
 * Читает бинарные данные из клетки таблицы (файла).
 */
public class ReadTableBinaryRequest extends AbstractCommandRequest<ReadTableBinaryResponse> {
    private long operatorPassword;
    private long table;
    private long row;
    private long field;

    public ReadTableBinaryRequest(long operatorPassword, long table, long row, long field) {
        super(Command.READ_TABLE);
        this.operatorPassword = operatorPassword;
        this.table = table;
        this.row = row;
        this.field = field;
    }

    @Override
    public byte[] getParameters() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        baos.write(ByteUtils.reverseBytes(operatorPassword, 4), 0, 4);
        // Table and field are cast to a byte, keeping their low 8 bits, so a table of 256 would be
        // sent as 0. Row gets two bytes and so can exceed 255.
        baos.write((byte)table);
        baos.write(ByteUtils.reverseBytes(row, 2), 0, 2);
        baos.write((byte)field);
        return baos.toByteArray();
    }

    @Override
    public ReadTableBinaryResponse parseResponse(byte[] raw) {
        // The raw reply goes into a new ReadTableBinaryResponse each time, so repeated reads do
        // not share a parsed object.
        ReadTableBinaryResponse resp = new ReadTableBinaryResponse();
        resp.parse(raw);
        return resp;
    }

    public void setOperatorPassword(long operatorPassword) {
        this.operatorPassword = operatorPassword;
    }

    public void setTable(long table) {
        this.table = table;
    }

    public void setRow(long row) {
        this.row = row;
    }

    public void setField(long field) {
        this.field = field;
    }
}
