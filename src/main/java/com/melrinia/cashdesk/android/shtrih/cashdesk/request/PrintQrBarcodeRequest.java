/*
 * Builds the two-dimensional barcode print command. The payload always starts with 4 bytes of
 * operator password and the barcode type code. When the inherited getLength() reports more than 3,
 * it goes on with a 2-byte data length, the start block number, five single-byte parameters and
 * the alignment code, for 14 bytes in all. The reply is parsed into a PrintQrBarcodeResponse.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Alignment;
import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Barcode;
import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.PrintQrBarcodeResponse;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ValidateUtils;

import java.io.ByteArrayOutputStream;

/**
 * Печатает двумерный штрих-код.
 */
public class PrintQrBarcodeRequest extends AbstractCommandRequest<PrintQrBarcodeResponse> {

    private long operatorPassword;
    private Barcode barcode;
    private long dataLength;
    private long startLine;
    private long parameter1;
    private long parameter2;
    private long parameter3;
    private long parameter4;
    private long parameter5;
    private Alignment alignment;

    public PrintQrBarcodeRequest(long operatorPassword, Barcode barcode, long dataLength, long startLine, long parameter1,long parameter2, long parameter3, long parameter4, long parameter5, Alignment alignment) {
        super(Command.PRINT_QR_BARCODE);
        this.operatorPassword = operatorPassword;
        this.barcode = barcode;
        this.dataLength = dataLength;
        this.startLine = startLine;
        this.parameter1 = parameter1;
        this.parameter2 = parameter2;
        this.parameter3 = parameter3;
        this.parameter4 = parameter4;
        this.parameter5 = parameter5;
        this.alignment = alignment;
    }

    @Override
    public byte[] getParameters() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        baos.write(ByteUtils.reverseBytes(operatorPassword, 4), 0, 4);
        // The barcode is read for its code, so a null barcode throws NullPointerException here. A
        // null alignment fails the same way, but only on the long form.
        baos.write(barcode.code);
        // The long form is chosen by getLength(), not by any field of this class. On the short
        // form, dataLength, startLine, the five parameters and alignment are left out of the
        // payload, although validate still checks dataLength and startLine.
        if (getLength() > 3) {
            // The data length takes 2 bytes. Its validated maximum of 7089 fits well within the
            // 65535 that 2 bytes can hold.
            baos.write(ByteUtils.reverseBytes(dataLength, 2), 0, 2);
            baos.write((byte) startLine);
            // The five parameters go out as single bytes and validate does not check them, so a
            // value above 255 keeps only its low 8 bits (260 becomes 4).
            baos.write((byte) parameter1);
            baos.write((byte) parameter2);
            baos.write((byte) parameter3);
            baos.write((byte) parameter4);
            baos.write((byte) parameter5);
            baos.write(alignment.code);
        }
        return baos.toByteArray();
    }

    @Override
    public void validate() {
        ValidateUtils.minmax("Длина данных штрих-кода", dataLength, 1, 7089);
        ValidateUtils.minmax("Номер начального блока данных", startLine, 0, 127);
    }

    @Override
    public PrintQrBarcodeResponse parseResponse(byte[] raw) {
        PrintQrBarcodeResponse resp = new PrintQrBarcodeResponse();
        resp.parse(raw);
        return resp;
    }

    public void setOperatorPassword(long operatorPassword) {
        this.operatorPassword = operatorPassword;
    }

    public void setBarcode(Barcode barcode) {
        this.barcode = barcode;
    }

    public void setDataLength(long dataLength) {
        this.dataLength = dataLength;
    }

    public void setStartLine(long startLine) {
        this.startLine = startLine;
    }

    public void setParameter1(long parameter1) {
        this.parameter1 = parameter1;
    }

    public void setParameter2(long parameter2) {
        this.parameter2 = parameter2;
    }

    public void setParameter3(long parameter3) {
        this.parameter3 = parameter3;
    }

    public void setParameter4(long parameter4) {
        this.parameter4 = parameter4;
    }

    public void setParameter5(long parameter5) {
        this.parameter5 = parameter5;
    }

    public void setAlignment(Alignment alignment) {
        this.alignment = alignment;
    }
}
