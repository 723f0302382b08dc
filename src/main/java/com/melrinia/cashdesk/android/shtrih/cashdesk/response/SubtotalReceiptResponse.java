/*
 * Parses the reply to Command.SUBTOTAL_RECEIPT, which is one operator-number byte followed by the
 * receipt subtotal, and shows both as labelled text.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayInputStream;

public class SubtotalReceiptResponse extends AbstractCommandResponse {


    private long operatorNumber;

    private long receiptSubtotal;

    /**
     * Reads six bytes in total and ignores size. The subtotal spans five bytes, decoded by
     * ByteUtils.readBytesToReverseLong.
     */
    @Override
    public void parseData(int size, ByteArrayInputStream bais) {
        operatorNumber = bais.read();
        receiptSubtotal = ByteUtils.readBytesToReverseLong(5, bais);
    }

    @Override
    public String toString() {
        return "\nПорядковый номер оператора: " + operatorNumber +
                "\nПодытог чека: " + receiptSubtotal;
    }

    public SubtotalReceiptResponse() {
        super(Command.SUBTOTAL_RECEIPT);
    }

    public long getOperatorNumber() {
        return operatorNumber;
    }

    public long getReceiptSubtotal() {
        return receiptSubtotal;
    }
}
