package com.melrinia.cashdesk.android.shtrih.cashdesk.driver;

import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayInputStream;

/**
 * Number of byteLength size in order Low Middle High
 */
public class LongData implements Data {
    public final int byteLength;

    /**
     * @param byteLength length of the number in bytes
     */
    public LongData(int byteLength) {
        this.byteLength = byteLength;
    }

    @Override
    public final byte[] toBytes(Object val) {
        // Accepts Integer or Long only: other types throw ClassCastException, and null throws
        // NullPointerException on unboxing.
        if (val instanceof Integer) {
            return ByteUtils.longToBytes((int) val, byteLength);
        } else {
            return ByteUtils.longToBytes((Long) val, byteLength);
        }
    }

    @Override
    public final Object parse(ByteArrayInputStream bis) {
        if (bis.available() == 0)
            return null;
        // The result is boxed as Long, which PacketData.getLong requires.
        return ByteUtils.readLittleEndian(byteLength, bis);
    }
}
