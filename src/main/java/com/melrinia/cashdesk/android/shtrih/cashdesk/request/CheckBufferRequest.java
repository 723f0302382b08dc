/*
 * Builds the buffer-check command, whose only parameter is the four-byte reversed operator
 * password, and parses the reply as a CheckBufferResponse.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.CheckBufferResponse;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayOutputStream;

/**
 * Проверка буфера.
 */
public class CheckBufferRequest extends AbstractCommandRequest<CheckBufferResponse> {

    private long operatorPassword;

    public CheckBufferRequest(long operatorPassword) {
        super(Command.CHECK_BUFFER);
        this.operatorPassword = operatorPassword;
    }

    @Override
    public byte[] getParameters() {
        // Produces the same four password bytes that the password base class would, but this class
        // extends AbstractCommandRequest directly and keeps its own password field.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        baos.write(ByteUtils.reverseBytes(operatorPassword, 4), 0, 4);
        return baos.toByteArray();
    }

    @Override
    public CheckBufferResponse parseResponse(byte[] data) {
        CheckBufferResponse resp = new CheckBufferResponse();
        resp.parse(data);
        return resp;
    }

    /**
     * The password is read when getParameters runs, so a change here applies to the next framed
     * request.
     */
    public void setOperatorPassword(long operatorPassword) {
        this.operatorPassword = operatorPassword;
    }
}
