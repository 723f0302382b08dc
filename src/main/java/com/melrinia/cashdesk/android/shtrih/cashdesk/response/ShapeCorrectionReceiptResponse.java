/*
 * Parses the reply to SHAPE_CORRECTION_RECEIPT into three numbers read one after another with
 * ByteUtils.readBytesToReverseLong. These are a two-byte receipt number, then a four-byte fiscal
 * document number and a four-byte fiscal trait, ten bytes in total. The length argument is
 * ignored, and the values are exposed through getters and a multi-line toString.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayInputStream;

public class ShapeCorrectionReceiptResponse extends AbstractCommandResponse {
    private long receiptNumber;
    private long fiscalDocumentNumber;
    private long fiscalTrait;

    @Override
    public void parseData(int length, ByteArrayInputStream data) {
        // The stream is consumed in order, so these reads start at offsets 0, 2 and 6; reordering
        // them would assign the bytes to the wrong fields.
        receiptNumber = ByteUtils.readBytesToReverseLong(2, data);
        fiscalDocumentNumber = ByteUtils.readBytesToReverseLong(4, data);
        fiscalTrait = ByteUtils.readBytesToReverseLong(4, data);
    }

    @Override
    public String toString() {
        return "\n" + "Номер чека: " + receiptNumber +
                "\n" + "Номер фискального документа: " + fiscalDocumentNumber +
                "\n" + "Фискальный признак: " + fiscalTrait;
    }

    public ShapeCorrectionReceiptResponse() {
        super(Command.SHAPE_CORRECTION_RECEIPT);
    }

    public long getReceiptNumber() {
        return receiptNumber;
    }

    public long getFiscalDocumentNumber() {
        return fiscalDocumentNumber;
    }

    public long getFiscalTrait() {
        return fiscalTrait;
    }
}
