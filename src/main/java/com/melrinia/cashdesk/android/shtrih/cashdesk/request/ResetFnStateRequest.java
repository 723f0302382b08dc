/*
 * Builds a reset command of five parameter bytes: the operator password in four bytes from
 * ByteUtils.reverseBytes, then a one-byte code. The reply is parsed into ResetFnStateResponse. No
 * range check is made here on either value.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.ResetFnStateResponse;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayOutputStream;

/**
 * Сброс состояния ФН.
 */
public class ResetFnStateRequest extends AbstractCommandRequest<ResetFnStateResponse> {

    private long operatorPassword;
    private long code;

    public ResetFnStateRequest(long operatorPassword, long code) {
        super(Command.RESET_FN_STATE);
        this.operatorPassword = operatorPassword;
        this.code = code;
    }

    @Override
    public byte[] getParameters() {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        os.write(ByteUtils.reverseBytes(operatorPassword, 4), 0, 4);
        // Only the low 8 bits of code are sent, so 0x1FF goes out as 0xFF.
        os.write((byte) code);
        return os.toByteArray();
    }

    @Override
    public ResetFnStateResponse parseResponse(byte[] data) {
        ResetFnStateResponse response = new ResetFnStateResponse();
        response.parse(data);
        return response;
    }

    public void setCode(long code) {
        this.code = code;
    }

    public void setOperatorPassword(long operatorPassword) {
        this.operatorPassword = operatorPassword;
    }
}
