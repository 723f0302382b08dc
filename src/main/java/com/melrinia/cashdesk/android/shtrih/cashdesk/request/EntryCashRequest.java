/*
 * Builds the ENTRY_CASH command from an operator password and a sum. validate limits the sum,
 * getParameters writes the password as 4 bytes and the sum as 5 bytes, and parseResponse fills an
 * EntryCashResponse from the reply.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.EntryCashResponse;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ValidateUtils;

import java.io.ByteArrayOutputStream;

public class EntryCashRequest extends AbstractCommandRequest<EntryCashResponse> {
    private long sum;
    private long operatorPassword;

    public EntryCashRequest(long operatorPassword, long sum) {
        super(Command.ENTRY_CASH);
        this.operatorPassword = operatorPassword;
        this.sum = sum;
    }

    @Override
    public byte[] getParameters() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        baos.write(ByteUtils.reverseBytes(operatorPassword, 4), 0, 4);
        baos.write(ByteUtils.reverseBytes(sum, 5), 0, 5);
        return baos.toByteArray();
    }

    @Override
    public void validate() {
        // 1099511627775 is 2^40 − 1, the largest unsigned value a 5-byte field holds, which
        // matches the 5 bytes getParameters writes for sum. Negative sums are rejected.
        ValidateUtils.minmax("Сумма", sum, 0L, 1099511627775L);
    }

    @Override
    public EntryCashResponse parseResponse(byte[] data) {
        EntryCashResponse response = new EntryCashResponse();
        response.parse(data);
        return response;
    }

    /**
     * Пароль оператора
     */
    public void setOperatorPassword(long operatorPassword) {
        this.operatorPassword = operatorPassword;
    }

    /**
     * Сумма
     */
    public void setSum(long sum) {
        this.sum = sum;
    }
}
