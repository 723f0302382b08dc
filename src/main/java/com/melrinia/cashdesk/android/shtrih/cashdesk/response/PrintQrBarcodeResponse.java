/*
 * Holds the reply to the PRINT_QR_BARCODE command. parseData reads bytes from the stream in a
 * fixed order into long fields, and the getters and toString expose them. The operator byte is
 * always read. The five one-byte parameters and the two two-byte dimensions are read only when the
 * reported length is greater than 3. For a short reply those fields keep their previous values,
 * which is zero on a new instance.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayInputStream;

public class PrintQrBarcodeResponse extends AbstractCommandResponse {
    private long operatorNumber;
    private long parameter1;
    private long parameter2;
    private long parameter3;
    private long parameter4;
    private long parameter5;
    private long barcodeWidth;
    private long barcodeHeight;

    @Override
    public void parseData(int length, ByteArrayInputStream data) {
        // ByteArrayInputStream.read returns -1 on an exhausted stream, so an empty reply stores -1
        // here rather than throwing.
        operatorNumber = data.read();
        // A longer response also carries the barcode parameters and dimensions
        if (length > 3) {
            parameter1 = data.read();
            parameter2 = data.read();
            parameter3 = data.read();
            parameter4 = data.read();
            parameter5 = data.read();
            // Width and height take two bytes each through ByteUtils.readBytesToReverseLong, so
            // the long form consumes 1 + 5 + 2 + 2 = 10 bytes.
            barcodeWidth = ByteUtils.readBytesToReverseLong(2, data);
            barcodeHeight = ByteUtils.readBytesToReverseLong(2, data);
        }
    }

    @Override
    public String toString() {
        // On a reply of length 3 or less, the parameter and size lines still print, showing zero
        // or stale values.
        return "\n" + "Порядковый номер оператора: " + operatorNumber +
                "\n" + "Параметр 1: " + parameter1 +
                "\n" + "Параметр 2: " + parameter2 +
                "\n" + "Параметр 3: " + parameter3 +
                "\n" + "Параметр 4: " + parameter4 +
                "\n" + "Параметр 5: " + parameter5 +
                "\n" + "Горизонтальный размер штрих-кода: " + barcodeWidth +
                "\n" + "Вертикальный размер штрих-кода: " + barcodeHeight;
    }

    public PrintQrBarcodeResponse() {
        super(Command.PRINT_QR_BARCODE);
    }

    public long getOperatorNumber() {
        return operatorNumber;
    }

    public long getParameter1() {
        return parameter1;
    }

    public long getParameter2() {
        return parameter2;
    }

    public long getParameter3() {
        return parameter3;
    }

    public long getParameter4() {
        return parameter4;
    }

    public long getParameter5() {
        return parameter5;
    }

    public long getBarcodeWidth() {
        return barcodeWidth;
    }

    public long getBarcodeHeight() {
        return barcodeHeight;
    }
}
