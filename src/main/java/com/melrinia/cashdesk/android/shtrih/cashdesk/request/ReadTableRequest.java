/*
 * Builds a table-cell read command from a table number, row and field, and parses the reply into a
 * ReadTableResponse. The payload is 8 bytes: 4 bytes of operator password, then table (1 byte),
 * row (2 bytes) and field (1 byte) in that order. No range checks are added, so out-of-range
 * values go out truncated.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.ReadTableResponse;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayOutputStream;

/**
 * Читает данные из клетки таблицы (файла).
 */
public class ReadTableRequest extends AbstractCommandRequest<ReadTableResponse> {
    private long operatorPassword;
    private long table;
    private long row;
    private long field;

    public ReadTableRequest(long operatorPassword, long table, long row, long field) {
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
        // Only the row is written with two bytes. Table and field keep just their low 8 bits, so a
        // field of 257 would address field 1.
        baos.write((byte)table);
        baos.write(ByteUtils.reverseBytes(row, 2), 0, 2);
        baos.write((byte)field);
        return baos.toByteArray();
    }

    @Override
    public ReadTableResponse parseResponse(byte[] raw) {
        // The reply is handed to a new ReadTableResponse, which does its own parsing.
        ReadTableResponse resp = new ReadTableResponse();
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
