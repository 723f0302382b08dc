/*
 * Parses the reply to SHAPE_REGISTRATION_REPORT as two four-byte values, fdNumber then
 * fiscalTrait, read in order through ByteUtils.readBytesToReverseLong. The length argument is not
 * used.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayInputStream;

public class ShapeRegistrationResponse extends AbstractCommandResponse {
    private long fdNumber;
    private long fiscalTrait;

    @Override
    public void parseData(int length, ByteArrayInputStream data) {
        // fdNumber takes the first four bytes and fiscalTrait the next four, eight bytes in all.
        fdNumber = ByteUtils.readBytesToReverseLong(4, data);
        fiscalTrait = ByteUtils.readBytesToReverseLong(4, data);
    }

    @Override
    public String toString() {
        return "\n" + "Номер ФД: " + fdNumber +
                "\n" + "Фискальный признак: " + fiscalTrait;
    }

    public ShapeRegistrationResponse() {
        super(Command.SHAPE_REGISTRATION_REPORT);
    }

    public long getFdNumber() {
        return fdNumber;
    }

    public long getFiscalTrait() {
        return fiscalTrait;
    }
}
