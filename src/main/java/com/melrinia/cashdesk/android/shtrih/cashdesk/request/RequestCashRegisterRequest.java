/*
 * Encodes a register query as the operator password followed by the register number. The number is
 * one byte for the first register kind and two bytes for the K kind chosen by kRegister. That flag
 * drives getParameters, getLength and validate together, so all three must agree on the width. The
 * reply is handed to RequestCashRegisterResponse for parsing.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.RequestCashRegisterResponse;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ValidateUtils;

import java.io.ByteArrayOutputStream;

/**
 * Запрос содержимого Ф- или К-регистра ФР.
 */
public class RequestCashRegisterRequest extends AbstractCommandRequest<RequestCashRegisterResponse> {

    private long operatorPassword;
    private long registerNumber;
    /**
     * False selects the one-byte number and the 0..255 range; true selects the two-byte number and
     * 0..65535.
     */
    private boolean kRegister;

    public RequestCashRegisterRequest(long operatorPassword, long registerNumber, boolean kRegister) {
        super(Command.REQUEST_CASH_REGISTER);
        this.operatorPassword = operatorPassword;
        this.registerNumber = registerNumber;
        this.kRegister = kRegister;
    }

    @Override
    public byte[] getParameters() {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        os.write(ByteUtils.reverseBytes(operatorPassword, 4), 0, 4);
        if (!kRegister) {
            // The cast keeps only the low 8 bits, so 300 goes out as 44 (300 - 256); the range
            // check in validate is what keeps the number intact.
            os.write((byte) registerNumber);
        } else {
            os.write(ByteUtils.reverseBytes(registerNumber, 2), 0, 2);
        }
        return os.toByteArray();
    }

    @Override
    public int getLength() {
        // One byte more than getParameters produces: 4 + 1 = 5 parameter bytes give 6, and 4 + 2 =
        // 6 give 7.
        return !kRegister ? 6 : 7;
    }

    @Override
    public void validate() {
        if (!kRegister) {
            ValidateUtils.minmax("Номер Ф-регистра", registerNumber, 0, 255);
        } else {
            ValidateUtils.minmax("Номер К-регистра", registerNumber, 0, 65535);
        }
    }

    @Override
    public RequestCashRegisterResponse parseResponse(byte[] data) {
        RequestCashRegisterResponse response = new RequestCashRegisterResponse();
        response.parse(data);
        return response;
    }

    /**
     * Changing the flag after construction also changes the encoded width and getLength, and can
     * make a number that passed validate before now fail it.
     */
    public void setKRegister(boolean KRegister) {
        this.kRegister = KRegister;
    }

    public void setOperatorPassword(long operatorPassword) {
        this.operatorPassword = operatorPassword;
    }

    public void setRegisterNumber(long registerNumber) {
        this.registerNumber = registerNumber;
    }
}
