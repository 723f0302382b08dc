/*
 * Parses the device's description of one table field, whose private values are read here only by
 * toString() to render them as labelled text.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayInputStream;

/**
 * Reply to REQUEST_FIELD_STRUCTURE: the field name (40 bytes), its type (0 number, 1 text), its
 * size in bytes and, for numbers, the minimum and maximum of that size.
 */
public class RequestFieldStructureResponse extends AbstractCommandResponse {

    private String fieldName;
    private int fieldType;
    private int fieldSize;
    private long minValue;
    private long maxValue;

    public RequestFieldStructureResponse() {
        super(Command.REQUEST_FIELD_STRUCTURE);
    }

    @Override
    public void parseData(int length, ByteArrayInputStream bais) {
        // The name occupies a fixed 40-byte slot, so the type byte always starts at offset 40.
        fieldName = ByteUtils.readCp1251Bytes(40, bais, true);
        fieldType = bais.read();
        fieldSize = bais.read();
        // The limits follow only for a number field, each fieldSize bytes long, so a 2-byte field
        // takes 4 more bytes; for text both stay 0.
        if (fieldType == 0 && fieldSize > 0) {
            minValue = ByteUtils.readBytesToReverseLong(fieldSize, bais);
            maxValue = ByteUtils.readBytesToReverseLong(fieldSize, bais);
        }
    }

    @Override
    public String toString() {
        // Any type other than 1 is labelled a number, and the limits are printed even when they
        // were not read.
        return "\nНазвание поля: " + fieldName +
                "\nТип поля: " + (fieldType == 1 ? "строка" : "число") +
                "\nРазмер поля: " + fieldSize +
                "\nМинимум: " + minValue +
                "\nМаксимум: " + maxValue;
    }
}
