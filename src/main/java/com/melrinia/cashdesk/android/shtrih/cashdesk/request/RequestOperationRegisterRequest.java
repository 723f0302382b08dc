/*
 * Builds a query for one register value: a 4-byte operator password followed by a single-byte
 * register number. The reply is parsed into RequestOperationRegisterResponse. The class keeps its
 * own password field, and validate limits the register number to 0..255 because getParameters
 * writes it as one byte.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.RequestOperationRegisterResponse;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ValidateUtils;

import java.io.ByteArrayOutputStream;

/**
 * Запрос значения Операционного регистра.
 */
public class RequestOperationRegisterRequest extends AbstractCommandRequest<RequestOperationRegisterResponse> {

    private long operatorPassword;
    private long registerNumber;

    public RequestOperationRegisterRequest(long operatorPassword, long registerNumber) {
        super(Command.REQUEST_OPERATION_REGISTER);
        this.operatorPassword = operatorPassword;
        this.registerNumber = registerNumber;
    }

    @Override
    public byte[] getParameters() {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        os.write(ByteUtils.reverseBytes(operatorPassword, 4), 0, 4);
        // The byte cast drops the higher bits, so 256 would be sent as 0; the number survives
        // intact only if validate has passed.
        os.write((byte) registerNumber);
        return os.toByteArray();
    }

    @Override
    public void validate() {
        ValidateUtils.minmax("Номер регистра", registerNumber, 0, 255);
    }

    @Override
    public RequestOperationRegisterResponse parseResponse(byte[] data) {
        RequestOperationRegisterResponse response = new RequestOperationRegisterResponse();
        response.parse(data);
        return response;
    }

    /**
     * The setters only store values; the next getParameters call uses them, and validate is not
     * re-run by them.
     */
    public void setOperatorPassword(long operatorPassword) {
        this.operatorPassword = operatorPassword;
    }

    public void setRegisterNumber(long registerNumber) {
        this.registerNumber = registerNumber;
    }
}
