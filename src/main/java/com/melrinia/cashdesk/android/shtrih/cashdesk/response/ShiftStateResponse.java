/*
 * Parses the reply to REQUEST_CURRENT_SHIFT_PARAMS: a status byte, then a two-byte shift number
 * and a two-byte receipt number. Five bytes are consumed in order regardless of the reported
 * length.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayInputStream;

public class ShiftStateResponse extends AbstractCommandResponse {
    private boolean isOpen;
    private long shiftNumber;
    private long receiptNumber;

    @Override
    public void parseData(int length, ByteArrayInputStream data) {
        final int value = data.read();
        // Only a status byte of exactly 1 counts as open; 0, any other value and the -1 from an
        // exhausted stream all give false.
        isOpen = value == 1;
        shiftNumber = ByteUtils.readBytesToReverseLong(2, data);
        receiptNumber = ByteUtils.readBytesToReverseLong(2, data);
    }

    @Override
    public String toString() {
        // The shift number is printed before the state, although the state byte is parsed first.
        return "\n" + "Номер смены: " + shiftNumber +
                "\n" + "Состояние смены: " + isOpen +
                "\n" + "Номер чека: " + receiptNumber;
    }

    public ShiftStateResponse() {
        super(Command.REQUEST_CURRENT_SHIFT_PARAMS);
    }

    public long getReceiptNumber() {
        return receiptNumber;
    }

    public long getShiftNumber() {
        return shiftNumber;
    }

    public boolean isOpen() {
        return isOpen;
    }
}
