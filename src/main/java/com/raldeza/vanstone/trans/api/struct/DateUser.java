/*
 * Converts a year, month, day and hour to and from an 8-byte record: a 2-byte year through
 * CommonConvert, three single bytes after it, then zero padding.
 */
package com.raldeza.vanstone.trans.api.struct;

import com.vanstone.base.interfaces.StructInterface;
import com.vanstone.utils.CommonConvert;

public class DateUser implements StructInterface {

    public short year;
    public byte month;
    public byte day;
    public byte hour;

    @Override
    public final int size() {
        // Reports 8 bytes although the fields take only 5, so bytes 5 to 7 carry no field and
        // toBean() does not read them; the rounding below leaves 8 unchanged.
        int size = 2 + 3 + 3;

        if ((size % 4) != 0) {
            size += 4 - (size % 4);
        }
        return size;
    }

    @Override
    public final void toBean(byte[] bytes) {
        byte[] buff = new byte[2];
        System.arraycopy(bytes, 0, buff, 0, buff.length);
        this.year = CommonConvert.bytesToShort(buff);

        buff = new byte[1];
        System.arraycopy(bytes, 2, buff, 0, buff.length);
        this.month = buff[0];

        buff = new byte[1];
        System.arraycopy(bytes, 2 + 1, buff, 0, buff.length);
        this.day = buff[0];

        buff = new byte[1];
        System.arraycopy(bytes, 2 + 1 + 1, buff, 0, buff.length);
        this.hour = buff[0];
    }

    @Override
    public final byte[] toBytes() {
        byte[] result = new byte[size()];
        int pos = 0;

        byte[] buff = CommonConvert.shortToBytes(this.year);
        System.arraycopy(buff, 0, result, pos, buff.length);
        // Advances by a fixed 2 regardless of the converted array's length, which keeps month at
        // offset 2 where toBean() reads it.
        pos += 2;

        buff = new byte[]{this.month};
        System.arraycopy(buff, 0, result, pos, buff.length);
        pos += buff.length;

        buff = new byte[]{this.day};
        System.arraycopy(buff, 0, result, pos, buff.length);
        pos += buff.length;

        buff = new byte[]{this.hour};
        System.arraycopy(buff, 0, result, pos, buff.length);
        pos += buff.length;

        // At this point pos is 5 against a length of 8, so three zero bytes are copied to the end.
        if (pos < result.length) {
            byte[] pending = new byte[result.length - pos];
            System.arraycopy(pending, 0, result, pos, pending.length);
        }
        return result;
    }
}
