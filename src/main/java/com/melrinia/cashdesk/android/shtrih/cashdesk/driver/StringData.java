package com.melrinia.cashdesk.android.shtrih.cashdesk.driver;

import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayInputStream;

/**
 * String field of fixed width in cp1251. Width 0 means the length follows the value.
 */
public class StringData implements Data {
    /**
     * Ширина поля в байтах
     */
    public final int size;

    /**
     * Конструктор класс
     *
     * @param size Ширина поля в байтах
     */
    public StringData(int size) {
        this.size = size;
    }

    /**
     * Вернуть представление объекта класса в виде последовательности байт
     *
     * @param value Объект класса
     * @return Последовательность байт
     */
    @Override
    public final byte[] toBytes(Object value) {
        // The string length equals the byte count here because cp1251 uses one byte per character.
        if (size == 0) {
            String stringValue = (String) value;
            return ByteUtils.stringToBytes(stringValue.length(), stringValue);
        } else {
            // Shorter values are padded with zero bytes and longer ones cut. "ABC" in width 5
            // gives three bytes, then two zeros.
            return ByteUtils.stringToBytes(size, (String) value);
        }
    }

    /**
     * Вернуть объект класса из последовательности байт
     *
     * @param is Входной поток
     * @return Объект класса
     */
    @Override
    public final Object parse(ByteArrayInputStream is) {
        // Нулевая ширина поля - читаем всё, что осталось в потоке
        if (size == 0) {
            return ByteUtils.readString(is.available(), is);
        } else {
            // Always consumes size bytes, but the text ends at the first zero byte.
            return ByteUtils.readString(size, is);
        }
    }
}
