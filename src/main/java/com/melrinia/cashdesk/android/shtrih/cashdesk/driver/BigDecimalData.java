package com.melrinia.cashdesk.android.shtrih.cashdesk.driver;

import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;

/**
 * BigDecimal type - stored as an integer shifted by scale decimal places
 **/
public class BigDecimalData implements Data {
    public final int lengthBytes;
    public final int scale;

    /**
     * @param lengthBytes Число байт BigDecimal в бинарном виде
     * @param scale       число десятичных знаков в дробной части
     */
    public BigDecimalData(int lengthBytes, int scale) {
        this.lengthBytes = lengthBytes;
        this.scale = scale;
    }

    @Override
    public final byte[] toBytes(Object val) {
        if (!(val instanceof BigDecimal)) {
            throw new RuntimeException();
        }
        // Shifts by scale and truncates extra digits, e.g. scale 2: 12.345 becomes 1234, written
        // in lengthBytes little-endian bytes.
        return ByteUtils.longToBytes(((BigDecimal) val).movePointRight(scale).longValue(), lengthBytes);
    }

    @Override
    public final Object parse(ByteArrayInputStream bis) {
        // An empty stream means the field is absent, so it returns null.
        if (bis.available() == 0)
            return null;
        long longVal = ByteUtils.readLittleEndian(lengthBytes, bis);
        // Если маской является полный набор байт - считаем поле незаполненным
        long mask = lengthBytes == 6 ? 0xffffffffffffL : 0xffffffffffL;
        // Every mask bit set marks an unfilled field; the mask covers 6 bytes when lengthBytes is
        // 6 and 5 bytes otherwise.
        if ((longVal & mask) == mask) {
            return null;
        }
        return new BigDecimal(longVal).movePointLeft(scale);
    }
}
