/*
 * Builds the ERROR_NAME command, whose only parameter is the code of an Error, and parseResponse
 * fills an ErrorNameResponse from the reply bytes.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.exception.Error;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.ErrorNameResponse;

import java.io.ByteArrayOutputStream;

public class ErrorNameRequest extends AbstractCommandRequest<ErrorNameResponse> {

    private Error error;

    public ErrorNameRequest(Error error) {
        super(Command.ERROR_NAME);
        this.error = error;
    }

    @Override
    public byte[] getParameters() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // write(int) keeps only the low 8 bits of error.code as the single parameter byte, and
        // error must be non-null here.
        baos.write(error.code);
        return baos.toByteArray();
    }

    @Override
    public ErrorNameResponse parseResponse(byte[] data) {
        ErrorNameResponse response = new ErrorNameResponse();
        response.parse(data);
        return response;
    }

    /**
     * Код ошибки
     */
    public void setError(Error error) {
        this.error = error;
    }
}
