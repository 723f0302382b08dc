/*
 * Builds the CUT_RECEIPT command from an operator password and a full-cut flag. getParameters
 * writes both into a 5-byte parameter block, and parseResponse fills a CutReceiptResponse from the
 * reply bytes. The setters change the fields, and the new values take effect the next time
 * getParameters runs.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.CutReceiptResponse;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayOutputStream;

public class CutReceiptRequest extends AbstractCommandRequest<CutReceiptResponse> {

    private boolean full;
    private long operatorPassword;

    public CutReceiptRequest(
            long operatorPassword,
            boolean full) {
        super(Command.CUT_RECEIPT);
        this.operatorPassword = operatorPassword;
        this.full = full;
    }

    @Override
    public byte[] getParameters() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        baos.write(ByteUtils.reverseBytes(operatorPassword, 4), 0, 4);
        // Mode byte is 1 when full is true and 0 otherwise, and it follows the 4-byte password.
        baos.write(full ? 0x01 : 0x00);
        return baos.toByteArray();
    }

    @Override
    public CutReceiptResponse parseResponse(byte[] data) {
        CutReceiptResponse response = new CutReceiptResponse();
        response.parse(data);
        return response;
    }

    /**
     * Полная отрезка
     */
    public void setFullCut(boolean full) {
        this.full = full;
    }


    /**
     * Пароль оператора
     */
    public void setOperatorPassword(long operatorPassword) {
        this.operatorPassword = operatorPassword;
    }


}
