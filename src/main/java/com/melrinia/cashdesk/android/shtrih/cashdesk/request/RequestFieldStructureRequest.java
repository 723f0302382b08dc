/*
 * Builds a field-structure query of six parameter bytes: four for the operator password from the
 * base class, then one byte each for the table number and the field number. parseRequestData fills
 * the object back from an incoming stream, reading the same layout in the same order. The reply
 * goes to RequestFieldStructureResponse.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.exception.InterfaceException;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.RequestFieldStructureResponse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * Запрос структуры поля (полей) таблицы.
 */
public class RequestFieldStructureRequest extends AbstractRequestWithOperatorPassword<RequestFieldStructureResponse> {

    private int tableNumber;
    private int fieldNumber;

    /**
     * Defaults to password 0, table 1 and field 2.
     */
    public RequestFieldStructureRequest() {
        this(0x00, 0x01, 0x02);
    }

    public RequestFieldStructureRequest(int operatorPassword, int tableNumber, int fieldNumber) {
        super(Command.REQUEST_FIELD_STRUCTURE, operatorPassword);
        this.tableNumber = tableNumber;
        this.fieldNumber = fieldNumber;
    }

    @Override
    public byte[] getParameters() {

        ByteArrayOutputStream result = new ByteArrayOutputStream();
        // Only the first 4 bytes of the base parameters are copied, so anything the base adds
        // after them is dropped.
        result.write(super.getParameters(), 0, 4);
        // ByteArrayOutputStream.write(int) keeps the low 8 bits, so a table or field number above
        // 255 wraps around.
        result.write(tableNumber);
        result.write(fieldNumber);
        return result.toByteArray();
    }

    @Override
    public void parseRequestData(int length, ByteArrayInputStream reader) {
        // 6 = 4 password bytes + 1 table byte + 1 field byte; any other length is rejected before
        // anything is read.
        if (length != 6) {
            throw new InterfaceException("Неверная длина расширенного запроса: " + length);
        }

        // прочитать параметры запроса
        super.parseRequestData(length, reader);
        // The base call must run first because it consumes the password bytes; read() returns -1
        // if the stream ends early.
        tableNumber = reader.read();
        fieldNumber = reader.read();
    }

    @Override
    public RequestFieldStructureResponse parseResponse(byte[] data) {
        RequestFieldStructureResponse response = new RequestFieldStructureResponse();
        response.parse(data);
        return response;
    }

    public void setFieldNumber(int fieldNumber) {
        this.fieldNumber = fieldNumber;
    }

    public void setTableNumber(int tableNumber) {
        this.tableNumber = tableNumber;
    }


}
