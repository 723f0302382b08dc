/*
 * Describes the field layout of a command packet: a command code plus an ordered list of field
 * names and a map from each name to the Data codec that converts its bytes. Each add method
 * appends a name and registers a codec, so the order of calls fixes the field order. Several
 * methods use a fixed name; adding the same name twice lists it twice while the map keeps only the
 * last codec.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.driver;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * Base data packet class
 */

public class Packet {
    public final int commandCode;
    /**
     * The list keeps the field order; dataTypes finds each field's codec by name.
     */
    public final LinkedList<String> names = new LinkedList<>();
    public final HashMap<String, Data> dataTypes = new HashMap<>();

    public Packet(int commandCode) {
        this.commandCode = commandCode;
    }

    /**
     * Five bytes with two decimal places: raw 12345 reads as 123.45.
     */
    public final void addDecimal52(String name) {
        names.add(name);
        dataTypes.put(name, new BigDecimalData(5, 2));
    }

    public final void addBytes(int length, String name) {
        names.add(name);
        dataTypes.put(name, new ArrayData(length));
    }

    public final void addRawBytes(String name) {
        names.add(name);
        // Length 0 makes the field take every byte still left in the stream.
        dataTypes.put(name, new ArrayData(0));
    }

    public final void addLong1(String name) {
        names.add(name);
        dataTypes.put(name, new LongData(1));
    }

    public final void addDate(String name) {
        names.add(name);
        dataTypes.put(name, new DateData());
    }

    public final void addDateTime() {
        names.add("Дата и время");
        dataTypes.put("Дата и время", new DateTimeData());
    }

    public final void addSingleLong() {
        names.add("Ошибка");
        dataTypes.put("Ошибка", new LongData(1));
    }

    public final void addShort(String name) {
        names.add(name);
        dataTypes.put(name, new LongData(2));
    }

    public final void addInt(String name) {
        names.add(name);
        dataTypes.put(name, new LongData(4));
    }

    /**
     * Five bytes, unlike addLong8, which uses eight.
     */
    public final void addLong(String name) {
        names.add(name);
        dataTypes.put(name, new LongData(5));
    }

    public final void addLong8() {
        names.add("Статус работы с кодами маркировки");
        dataTypes.put("Статус работы с кодами маркировки", new LongData(8));
    }

    public final void addInt4() {
        names.add("Пароль");
        dataTypes.put("Пароль", new LongData(4));
    }

    /**
     * Six bytes with six decimal places: raw 1500000 reads as 1.5.
     */
    public final void addQuantity() {
        names.add("Количество");
        dataTypes.put("Количество", new BigDecimalData(6, 6));
    }

    public final void addString(int lengthBytes, String name) {
        names.add(name);
        dataTypes.put(name, new StringData(lengthBytes));
    }

    public final void addTime() {
        names.add("Время");
        dataTypes.put("Время", new TimeData());
    }
}
