/*
 * Sets the device date with Command.WRITE_DATE. getParameters sends the operator password followed
 * by three bytes from ByteUtils.prepareDate. validate checks the date's year against a minimum of
 * 2000 through ValidateUtils, and the reply becomes a WriteDateResponse.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.WriteDateResponse;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ValidateUtils;

import java.io.ByteArrayOutputStream;
import java.util.Date;

public class WriteDateRequest extends AbstractCommandRequest<WriteDateResponse> {

    private long operatorPassword;
    private Date date;

    public WriteDateRequest(long operatorPassword, Date date) {
        super(Command.WRITE_DATE);
        this.operatorPassword = operatorPassword;
        this.date = date;
    }

    @Override
    public byte[] getParameters() {
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        packet.write(ByteUtils.reverseBytes(operatorPassword, 4), 0, 4);
        // Only the first three bytes of the prepared date are written, so the block is seven bytes
        // long.
        packet.write(ByteUtils.prepareDate(date), 0, 3);

        return packet.toByteArray();
    }

    @Override
    public void validate() {
        // The first argument is a label passed to ValidateUtils. The date is checked here and not
        // in the constructor or in setDate.
        ValidateUtils.validateMinYear("Год", date, 2000);
    }

    @Override
    public WriteDateResponse parseResponse(byte[] packet) {
        WriteDateResponse response = new WriteDateResponse();
        response.parse(packet);
        return response;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setOperatorPassword(long operatorPassword) {
        this.operatorPassword = operatorPassword;
    }
}
