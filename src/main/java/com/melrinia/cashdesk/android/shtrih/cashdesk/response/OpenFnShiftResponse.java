/*
 * Decodes the OPEN_FN_SHIFT reply into the new shift number, the fiscal document number and its
 * fiscal attribute. parseData reads the three values in sequence, and toString lists them as
 * labelled lines.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayInputStream;

public class OpenFnShiftResponse extends AbstractCommandResponse {

    private long shiftNumber;

    private long fdNumber;

    private long fiscalTrait;

    @Override
    public void parseData(int valueLength, ByteArrayInputStream bais) {
        // Consumes 2, then 4, then 4 bytes through ByteUtils, 10 bytes in all; the length argument
        // is not checked against that total, so the order of these reads fixes the layout.
        shiftNumber = ByteUtils.readBytesToReverseLong(2, bais);
        fdNumber = ByteUtils.readBytesToReverseLong(4, bais);
        fiscalTrait = ByteUtils.readBytesToReverseLong(4, bais);
    }

    @Override
    public String toString() {
        return "\nНомер новой открытой смены: " + shiftNumber +
                "\nНомер ФД: " + fdNumber +
                "\nФискальный признак: " + fiscalTrait;
    }

    public OpenFnShiftResponse() {
        super(Command.OPEN_FN_SHIFT);
    }

    public long getShiftNumber() {
        return shiftNumber;
    }

    public long getFdNumber() {
        return fdNumber;
    }

    public long getFiscalTrait() {
        return fiscalTrait;
    }
}
