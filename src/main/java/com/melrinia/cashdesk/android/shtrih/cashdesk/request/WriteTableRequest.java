/*
 * Writes one field of a device table with Command.WRITE_TABLE. getParameters encodes the password,
 * table, row, field and a value in a fixed 40-byte slot. validate limits the value length to 1
 * through 40, and getLength reports a constant.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.WriteTableResponse;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ValidateUtils;

import java.io.ByteArrayOutputStream;

public class WriteTableRequest extends AbstractCommandRequest<WriteTableResponse> {

    private long operatorPassword;
    private long table;
    private long row;
    private long field;
    private byte[] value;

    public WriteTableRequest(long operatorPassword, long table, long row, long field, byte[] value) {
        super(Command.WRITE_TABLE);
        this.operatorPassword = operatorPassword;
        this.table = table;
        this.row = row;
        this.field = field;
        this.value = value;
    }

    @Override
    public byte[] getParameters() {
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        packet.write(ByteUtils.reverseBytes(operatorPassword, 4), 0, 4);
        // table and field are cast to byte, so only their low eight bits are sent. row gets two
        // bytes.
        packet.write((byte) table);
        packet.write(ByteUtils.reverseBytes(row, 2), 0, 2);
        packet.write((byte) field);
        // The value slot is 40 bytes wide whatever value.length is, which gives a 48-byte block: 4
        // + 1 + 2 + 1 + 40.
        packet.write(ByteUtils.fixedByteArray(value, 40), 0, 40);
        return packet.toByteArray();
    }

    @Override
    public void validate() {
        // Rejects an empty value or one longer than the slot. value must be non-null here because
        // value.length is read.
        ValidateUtils.minmax("Длина значения", value.length, 1L, 40L);
    }

    @Override
    public WriteTableResponse parseResponse(byte[] packet) {
        WriteTableResponse response = new WriteTableResponse();
        response.parse(packet);
        return response;
    }

    @Override
    public int getLength() {
        // Constant because the block size does not depend on value.length. 49 is one more than the
        // 48 parameter bytes.
        return 49;
    }

    public void setField(long field) {
        this.field = field;
    }

    public void setOperatorPassword(long operatorPassword) {
        this.operatorPassword = operatorPassword;
    }

    public void setRow(long row) {
        this.row = row;
    }

    public void setTable(long table) {
        this.table = table;
    }

    public void setValue(byte[] value) {
        this.value = value;
    }
}
