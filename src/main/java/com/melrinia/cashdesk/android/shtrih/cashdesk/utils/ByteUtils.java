package com.melrinia.cashdesk.android.shtrih.cashdesk.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

public class ByteUtils {
    /**
     * Uppercase two-digit hex joined by single spaces. Bytes 0x0A and -1 give "0A FF".
     */
    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b).toUpperCase());
            sb.append(" ");
        }

        return sb.toString().trim();
    }

    public static byte[] getTestPattern() {
        String s = "00 00 00 00 00 00 00 00 01";
        return s.getBytes(Charset.forName("cp1251"));
    }

    /**
     * Expects tokens split by single spaces. "0A FF" gives bytes 10 and 255.
     */
    public static byte[] fromHexString(String hexString) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        for (String s : hexString.split(" ")) {
            int b = Integer.parseInt(s.trim(), 16);
            bos.write(b);
        }

        return bos.toByteArray();
    }


    /**
     * The least significant byte comes first, so 34 12 with size 2 gives 0x1234. Bytes missing at
     * the end of the stream count as zero.
     */
    public static long readLittleEndian(final int size, ByteArrayInputStream in) {
        byte[] buff = new byte[size];
        in.read(buff, 0, size);
        long l = 0;
        for (int i = 0; i < size; i++) {
            l |= ((long) (0xFF & buff[i])) << (i * 8);
        }
        return l;
    }

    /**
     * Joins three signed bytes with dashes and no padding. 13, 5, 9 give "13-5-9".
     */
    public static String readTime(ByteArrayInputStream in) {
        byte[] buff = new byte[3];
        in.read(buff, 0, 3);
        StringBuilder sb = new StringBuilder();
        boolean dir = true;
        for (byte b : buff) {
            if (dir) {
                dir = false;
            } else {
                sb.append("-");
            }
            sb.append(b);
        }

        return sb.toString();
    }

    /**
     * Always consumes length bytes. The text ends at the first zero byte.
     */
    public static String readString(final int length, ByteArrayInputStream in) {
        byte[] buff = new byte[length];
        in.read(buff, 0, length);
        int last = 0;
        for (int i = 0; i < length; i++) {
            if (buff[i] == 0) {
                break;
            } else {
                last++;
            }
        }

        return new String(buff, 0, last, Charset.forName("cp1251"));
    }

    /**
     * The least significant byte comes first and higher bytes are dropped. 0x1234 with size 1
     * gives 0x34.
     */
    public static byte[] longToBytes(long data, int size) {
        byte[] bytes = new byte[size];
        for (int i=0; i < size; i++) {
            bytes[i] = (byte)(data >> (i * 8));
        }

        return bytes;
    }

    public static byte[] stringToBytes(final int size, final String value) {
        byte[] valBytes = value.getBytes(Charset.forName("windows-1251"));
        byte[] result = new byte[size];
        System.arraycopy(valBytes, 0, result, 0, Math.min(valBytes.length, size));
        return result;
    }

    public static String bytesToString(byte[] bytes) {
        return new String(bytes, Charset.forName("windows-1251")).split("\0")[0];
    }
}
