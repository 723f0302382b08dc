/*
 * Packet field codec for raw byte arrays, either of a fixed length or taking the rest of the
 * stream.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.driver;

import java.io.ByteArrayInputStream;

/**
 * Массив байтов
 */
public class ArrayData implements Data {
    public final int length;

    /**
     * @param length - длина массива
     */
    public ArrayData(int length) {
        this.length = length;
    }

    @Override
    public final byte[] toBytes(Object val) {
        return (byte[]) val;
    }

    @Override
    public final Object parse(ByteArrayInputStream bis) {
        byte[] response;
        // Length 0 means variable length: with 7 bytes left the result is a 7-byte array.
        if (length == 0) {
            response = new byte[bis.available()];
            bis.read(response, 0, bis.available());
            return response;
        } else {
            // If fewer than length bytes remain, read copies what is there and the rest of the
            // array stays zero.
            response = new byte[length];
            bis.read(response, 0, length);
            return response;
        }
    }
}
