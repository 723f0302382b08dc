/*
 * Parses the reply to Command.CLOSE_RECEIPT: operator number, change due, and an optional URL
 * whose size follows from the frame length.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayInputStream;

public class CloseReceiptResponse extends AbstractCommandResponse {

    private long operatorNumber;
    private long cashBack;
    private String url;

    public CloseReceiptResponse() {
        super(Command.CLOSE_RECEIPT);
    }

    public long getCashBack() {
        return cashBack;
    }

    public long getOperatorNumber() {
        return operatorNumber;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void parseData(int length, ByteArrayInputStream bais) {

        operatorNumber = bais.read();
        cashBack = ByteUtils.readBytesToReverseLong(5, bais);

        // The length byte counts command code, error code, operator byte and five change bytes, 8
        // in all, so the rest is the cp1251 URL; length 20 gives a 12-byte URL, and at 8 or less
        // url stays null.
        if (length > 8) {
            url = ByteUtils.readCp1251Bytes(length - 8, bais, false);
        }
    }

    @Override
    public String toString() {
        // cashBack is in hundredths: 1205 prints as 12.05, the extra zero padding remainders under
        // 10.
        return "\nПорядковый номер оператора: " + operatorNumber
                + "\nСдача: " + cashBack / 100 + "." + (cashBack % 100 < 10 ? "0" : "") + cashBack % 100
                + "\nURL: " + url;
    }
}
