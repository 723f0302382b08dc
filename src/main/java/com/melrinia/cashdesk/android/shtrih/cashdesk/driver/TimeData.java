package com.melrinia.cashdesk.android.shtrih.cashdesk.driver;

import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayInputStream;
import java.util.Calendar;
import java.util.Date;

/**
 * Time of day as three bytes: hour, minute, second.
 */
public class TimeData implements Data {
    /**
     * Вернуть представление объекта класса в виде последовательности байт
     *
     * @param value Объект класса
     * @return Последовательность байт
     */
    @Override
    public final byte[] toBytes(Object value) {
        Date dateValue = (Date) value;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateValue);
        // Drops the date and uses the default time zone. 09:05:30 gives bytes 9, 5, 30.
        return new byte[]{
                (byte) calendar.get(Calendar.HOUR_OF_DAY),
                (byte) calendar.get(Calendar.MINUTE),
                (byte) calendar.get(Calendar.SECOND)};
    }

    /**
     * Вернуть объект класса из последовательности байт
     *
     * @param is Входной поток
     * @return Объект класса
     */
    @Override
    public final Object parse(ByteArrayInputStream is) {
        // Returns text, not a Date. Those bytes read back as "9-5-30".
        return ByteUtils.readTime(is);
    }
}
