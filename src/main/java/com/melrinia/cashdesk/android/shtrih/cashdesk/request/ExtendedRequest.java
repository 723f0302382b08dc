/*
 * Builds the GET_EXTENDED_INFO command, whose single parameter byte is requestType.
 * parseRequestData can also read that byte back from incoming request data, and parseResponse
 * fills an ExtendedResponse from the reply.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.exception.InterfaceException;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.ExtendedResponse;

import java.io.ByteArrayInputStream;

public class ExtendedRequest extends AbstractCommandRequest<ExtendedResponse> {

    @Override
    public void parseRequestData(int dataCount, ByteArrayInputStream bais) {

        // Exactly one data byte is accepted, and any other count throws InterfaceException before
        // anything is read.
        if (dataCount != 1) {
            throw new InterfaceException("Неверная длина расширенного запроса: " + dataCount);
        } else {
            // read returns -1 on an exhausted stream, and getParameters would then send it as
            // 0xFF.
            requestType = bais.read();
        }
    }

    /**
     * Defaults to 0x01 until parseRequestData or setRequestType replaces it, and only its low 8
     * bits are sent.
     */
    private int requestType = 0x01;

    public ExtendedRequest() {
        super(Command.GET_EXTENDED_INFO);
    }

    @Override
    public byte[] getParameters() {
        return new byte[]{(byte) requestType};
    }

    @Override
    public ExtendedResponse parseResponse(byte[] data) {
        ExtendedResponse response = new ExtendedResponse();
        response.parse(data);
        return response;
    }

    /**
     * требуемый объем информации
     */
    public int getRequestType() {
        return requestType;
    }

    /**
     * требуемый объем информации
     */
    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

}
