/*
 * Converts dates to and from the device's three-byte form, in both directions through
 * Calendar.getInstance() in the default time zone.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.driver;

import java.io.ByteArrayInputStream;
import java.util.Calendar;
import java.util.Date;

/**
 * Date as three bytes: day, month, year minus 2000.
 */
public class DateData implements Data {
    @Override
    public final byte[] toBytes(Object val) {
        if (val instanceof Date) {
            Calendar cal = Calendar.getInstance();
            cal.setTime((Date) val);
            // Calendar months start at 0, hence the +1, and a year of 2024 is sent as 24.
            return new byte[]{(byte) cal.get(Calendar.DAY_OF_MONTH), (byte) (cal.get(Calendar.MONTH) + 1),
                    (byte) (cal.get(Calendar.YEAR) - 2000)};
        } else if (val instanceof String) {
            // Expects "d.M.y" with the year already short.
            String[] date = ((String) val).split("\\.");
            return new byte[]{(byte) Integer.parseInt(date[0]), (byte) Integer.parseInt(date[1]),
                    (byte) Integer.parseInt(date[2])};
        } else
            throw new RuntimeException();
    }

    @Override
    public final Object parse(ByteArrayInputStream bis) {
        Calendar cal = Calendar.getInstance();
        // clear() zeroes the time fields, so the result is local midnight; bytes 15, 3, 24 give 15
        // March 2024.
        cal.clear();
        int day = bis.read();
        int month = bis.read();
        int year = bis.read();
        cal.set(year + 2000, month - 1, day);
        return cal.getTime();
    }
}
