/*
 * Converts a date-time to and from a five-byte packet field, one byte per component. toBytes
 * accepts a Date or a day.month.year hour:minute string and throws RuntimeException for any other
 * type; parse builds a Date from five bytes read from the stream.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.driver;

import java.io.ByteArrayInputStream;
import java.util.Calendar;
import java.util.Date;

public class DateTimeData implements Data {
    @Override
    public final byte[] toBytes(Object val) {
        int month, year;
        if (val instanceof Date) {
            Date date = (Date) val;
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // The year is sent as an offset from 2000 and the month as 1-based, since
            // Calendar.MONTH counts from 0; 5 March 2024 14:30 gives {5, 3, 24, 14, 30}.
            year = cal.get(Calendar.YEAR) - 2000;
            month = cal.get(Calendar.MONTH) + 1;
            return new byte[]{(byte) cal.get(Calendar.DAY_OF_MONTH), (byte) month, (byte) year,
                    (byte) cal.get(Calendar.HOUR_OF_DAY), (byte) cal.get(Calendar.MINUTE)};
        } else if (val instanceof String) {
            // The year is taken as written, so "05.03.24 14:30" gives the same five bytes; input
            // without a space throws ArrayIndexOutOfBoundsException.
            String[] dateTime = ((String) val).split(" ");
            String[] date = dateTime[0].split("\\.");
            String[] time = dateTime[1].split(":");
            return new byte[]{(byte) Integer.parseInt(date[0]), (byte) Integer.parseInt(date[1]), (byte) Integer.parseInt(date[2]),
                    (byte) Integer.parseInt(time[0]), (byte) Integer.parseInt(time[1])
            };
        } else
            throw new RuntimeException();
    }

    @Override
    public final Object parse(ByteArrayInputStream bis) {
        Calendar cal = Calendar.getInstance();

        // Bytes are read as year offset, month (converted back to 0-based), day, hour, minute.
        cal.set(Calendar.YEAR, bis.read() + 2000);
        cal.set(Calendar.MONTH, bis.read() - 1);
        cal.set(Calendar.DAY_OF_MONTH, bis.read());
        cal.set(Calendar.HOUR_OF_DAY, bis.read());
        cal.set(Calendar.MINUTE, bis.read());
        return cal.getTime();
    }
}
