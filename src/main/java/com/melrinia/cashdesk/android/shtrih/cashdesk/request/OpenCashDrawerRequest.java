/*
 * Encodes a Command.OPEN_CASH_DRAWER request as a 4-byte operator password followed by a one-byte
 * drawer number, which validate limits to 0 or 1. parseResponse wraps the reply in a new
 * OpenCashDrawerResponse.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.OpenCashDrawerResponse;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ValidateUtils;

import java.io.ByteArrayOutputStream;

public class OpenCashDrawerRequest extends AbstractCommandRequest<OpenCashDrawerResponse> {
    private long operatorPassword;
    private long drawerNumber;

    public OpenCashDrawerRequest(long operatorPassword, long drawerNumber) {
        super(Command.OPEN_CASH_DRAWER);
        this.operatorPassword = operatorPassword;
        this.drawerNumber = drawerNumber;
    }

    @Override
    public byte[] getParameters() {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        os.write(ByteUtils.reverseBytes(this.operatorPassword, 4), 0, 4);
        // Only the low byte of drawerNumber is sent, so a value of 256 would go out as 0. The 0..1
        // check in validate is what keeps the intended drawer.
        os.write((byte)this.drawerNumber);
        return os.toByteArray();
    }

    @Override
    public void validate() {
        // Only drawers 0 and 1 pass. Any other number fails here rather than being masked.
        ValidateUtils.minmax("Номер ящика", this.drawerNumber, 0, 1);
    }

    @Override
    public OpenCashDrawerResponse parseResponse(byte[] data) {
        OpenCashDrawerResponse response = new OpenCashDrawerResponse();
        response.parse(data);
        return response;
    }

    public void setDrawerNumber(long drawerNumber) {
        this.drawerNumber = drawerNumber;
    }

    public void setOperatorPassword(long operatorPassword) {
        this.operatorPassword = operatorPassword;
    }
}
