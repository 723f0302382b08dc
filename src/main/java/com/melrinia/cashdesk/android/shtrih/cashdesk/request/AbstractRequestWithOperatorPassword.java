/*
 * Base for requests whose only parameter is a four-byte operator password, which getParameters
 * writes and parseRequestData reads back using the same reversed byte order.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.AbstractCommandResponse;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayInputStream;

public abstract class AbstractRequestWithOperatorPassword<T extends AbstractCommandResponse> extends AbstractCommandRequest<T> {

    private long operatorPassword;

    public AbstractRequestWithOperatorPassword(Command command, long operatorPassword) {
        super(command);
        this.operatorPassword = operatorPassword;
    }

    @Override
    public byte[] getParameters() {
        return ByteUtils.reverseBytes(operatorPassword, 4);
    }

    public long getOperatorPassword() {
        return operatorPassword;
    }

    public void setOperatorPassword(long operatorPassword) {
        this.operatorPassword = operatorPassword;
    }

    @Override
    public void parseRequestData(int dataLength, ByteArrayInputStream bais) {
        // Always reads four bytes whatever dataLength says, mirroring the four bytes written by
        // getParameters.
        operatorPassword = ByteUtils.readBytesToReverseLong(4, bais);
    }
}
