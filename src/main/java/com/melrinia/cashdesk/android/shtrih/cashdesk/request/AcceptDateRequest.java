/*
 * Builds the date-confirmation command, whose parameters are a four-byte reversed operator
 * password followed by a three-byte date from ByteUtils.prepareDate, and parses the reply as an
 * AcceptDateResponse.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.AcceptDateResponse;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ValidateUtils;

import java.io.ByteArrayOutputStream;
import java.util.Date;

/**
 * Подтверждение даты.
 */
public class AcceptDateRequest extends AbstractCommandRequest<AcceptDateResponse> {

    private long operatorPassword;
    private Date date;

    public AcceptDateRequest(long operatorPassword, Date date) {
        super(Command.ACCEPT_DATE);
        this.operatorPassword = operatorPassword;
        this.date = date;
    }

    @Override
    public byte[] getParameters() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        baos.write(ByteUtils.reverseBytes(operatorPassword, 4), 0, 4);
        byte[] preparedDate = ByteUtils.prepareDate(date);
        // Only the first three bytes of the prepared date are copied, making a seven-byte
        // parameter block together with the password.
        baos.write(preparedDate, 0, 3);
        return baos.toByteArray();
    }

    @Override
    public AcceptDateResponse parseResponse(byte[] data) {
        AcceptDateResponse resp = new AcceptDateResponse();
        resp.parse(data);
        return resp;
    }

    /**
     * The setters allow one instance to be reused, since getParameters reads the fields when it
     * runs rather than at construction.
     */
    public void setOperatorPassword(long operatorPassword) {
        this.operatorPassword = operatorPassword;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    @Override
    public void validate() {
        // Rejects a date whose year is below 2000, reporting the field under the label "Год".
        ValidateUtils.validateMinYear("Год", date, 2000);
    }
}
