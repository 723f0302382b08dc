/*
 * Builds a Command.PAY_CASH request from a 4-byte operator password and a 5-byte sum, 9 bytes in
 * all, and parses the reply into a PayCashResponse.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.PayCashResponse;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ValidateUtils;

import java.io.ByteArrayOutputStream;

public class PayCashRequest extends AbstractCommandRequest<PayCashResponse> {
    private long operatorPassword;
    private long sum;

    public PayCashRequest(long operatorPassword, long sum) {
        super(Command.PAY_CASH);
        this.operatorPassword = operatorPassword;
        this.sum = sum;
    }

    @Override
    public byte[] getParameters() {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        os.write(ByteUtils.reverseBytes(this.operatorPassword, 4), 0, 4);
        // The sum field is 5 bytes wide, so only values up to 2^40 − 1 fit.
        os.write(ByteUtils.reverseBytes(this.sum, 5), 0, 5);
        return os.toByteArray();
    }

    @Override
    public void validate() {
        // The upper bound is 2^40 − 1 = 1099511627775, the largest value in 5 bytes. Math.pow
        // returns a double that holds this exactly, so the cast to long loses nothing. Negative
        // sums fail the lower bound of 0.
        ValidateUtils.minmax("Сумма", this.sum, 0, (long) ((Math.pow(2, 5 * 8)) - 1));
    }

    @Override
    public PayCashResponse parseResponse(byte[] data) {
        PayCashResponse response = new PayCashResponse();
        response.parse(data);
        return response;
    }

    public void setOperatorPassword(long operatorPassword) {
        this.operatorPassword = operatorPassword;
    }

    public void setSum(long sum) {
        this.sum = sum;
    }
}
