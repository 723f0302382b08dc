/*
 * Builds a table-structure query of five parameter bytes. The first four come from the base
 * class's password encoding and the last holds the table number. parseRequestData reverses this
 * layout from an incoming stream, and the reply goes to RequestTableStructureResponse.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.exception.InterfaceException;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.RequestTableStructureResponse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * Запрос структуры таблицы ФР.
 */
public class RequestTableStructureRequest extends AbstractRequestWithOperatorPassword<RequestTableStructureResponse> {

    private int tableNumber;

    public RequestTableStructureRequest() {
        // Defaults to password 0 and table 0x2E.
        this(0x00, 0x2E);
    }
    
    public RequestTableStructureRequest(long operatorPassword, int tableNumber) {
        super(Command.REQUEST_TABLE_STRUCTURE, operatorPassword);
        this.tableNumber = tableNumber;
    }

    @Override
    public byte[] getParameters() {
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        result.write(super.getParameters(), 0, 4);
        // Only the low byte of tableNumber is sent, so 256 and 0 encode the same.
        result.write((byte) tableNumber);
        return result.toByteArray();
    }

    @Override
    public void parseRequestData(int length, ByteArrayInputStream reader) {
        // 5 = 4 password bytes + 1 table byte; any other length throws InterfaceException before
        // any byte is consumed.
        if (length != 5) {
            throw new InterfaceException("Неверная длина расширенного запроса: " + length);
        }

        // прочитать параметры запроса
        super.parseRequestData(length, reader);
        // Runs after the base has consumed the password bytes; -1 is stored if the stream is
        // already exhausted.
        tableNumber = reader.read();        
    }

    @Override
    public RequestTableStructureResponse parseResponse(byte[] data) {
        RequestTableStructureResponse response = new RequestTableStructureResponse();
        response.parse(data);
        return response;
    }

    public void setTableNumber(int tableNumber) {
        this.tableNumber = tableNumber;
    }
}
