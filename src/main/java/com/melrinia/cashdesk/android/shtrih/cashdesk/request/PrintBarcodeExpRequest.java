/*
 * Builds a Command.PRINT_BARCODE_EXP request: a 4-byte operator password, then one byte each for
 * height, width, HR1 position, HR1 font and barcode type, then the raw barcode data. getLength
 * reports the size of that layout, validate limits the height and the data length, and
 * parseResponse wraps the reply in a PrintBarcodeExpResponse. The enum fields and barcodeData must
 * be non-null before getParameters or getLength runs, because both dereference them.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Barcode;
import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.common.HR1Font;
import com.melrinia.cashdesk.android.shtrih.cashdesk.common.HR1Position;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.PrintBarcodeExpResponse;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ValidateUtils;

import java.io.ByteArrayOutputStream;

public class PrintBarcodeExpRequest extends AbstractCommandRequest<PrintBarcodeExpResponse> {
    private long operatorPassword;
    private long barcodeHeight;
    private long barcodeWidth;
    private HR1Position hr1Position;
    private HR1Font hr1Font;
    private Barcode barcode;
    private byte[] barcodeData;

    public PrintBarcodeExpRequest(long operatorPassword, long barcodeHeight, long barcodeWidth,
                                  HR1Position hr1Position, HR1Font hr1Font, Barcode barcode, byte[] barcodeData) {
        super(Command.PRINT_BARCODE_EXP);
        this.operatorPassword = operatorPassword;
        this.barcodeHeight = barcodeHeight;
        this.barcodeWidth = barcodeWidth;
        this.hr1Position = hr1Position;
        this.hr1Font = hr1Font;
        this.barcode = barcode;
        this.barcodeData = barcodeData;
    }

    @Override
    public int getLength() {
        // The length is nine fixed bytes (4 for the password plus 5 single-byte fields) plus the
        // data. With 48 data bytes, the most validate allows, this gives 57. It reads
        // barcodeData's current length, so it follows setBarcodeData.
        return 9 + this.barcodeData.length;
    }

    @Override
    public byte[] getParameters() {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        os.write(ByteUtils.reverseBytes(this.operatorPassword, 4), 0, 4);
        // The casts cut height and width to their low byte. validate keeps height in 1..255, so no
        // height bits are lost.
        os.write((byte)this.barcodeHeight);
        os.write((byte)this.barcodeWidth);
        // Each enum contributes its code, and ByteArrayOutputStream.write(int) keeps only its low
        // 8 bits.
        os.write(this.hr1Position.code);
        os.write(this.hr1Font.code);
        os.write(this.barcode.code);
        // The data is copied as is with no padding, so the request length varies with it.
        os.write(barcodeData, 0, barcodeData.length);
        return os.toByteArray();
    }

    @Override
    public void validate() {
        ValidateUtils.minmax("Высота штрих-кода", this.barcodeHeight, 0x01, 0xFF);
        // The data may be empty, and more than 48 bytes fails.
        ValidateUtils.minmax("Массив данных штрих-кода", this.barcodeData.length, 0, 48);
    }

    @Override
    public PrintBarcodeExpResponse parseResponse(byte[] data) {
        PrintBarcodeExpResponse response = new PrintBarcodeExpResponse();
        response.parse(data);
        return response;
    }

    public void setBarcode(Barcode barcode) {
        this.barcode = barcode;
    }

    public void setBarcodeData(byte[] barcodeData) {
        this.barcodeData = barcodeData;
    }

    public void setBarcodeHeight(long barcodeHeight) {
        this.barcodeHeight = barcodeHeight;
    }

    public void setBarcodeWidth(long barcodeWidth) {
        this.barcodeWidth = barcodeWidth;
    }

    public void setHr1Font(HR1Font hr1Font) {
        this.hr1Font = hr1Font;
    }

    public void setHr1Position(HR1Position hr1Position) {
        this.hr1Position = hr1Position;
    }

    public void setOperatorPassword(long operatorPassword) {
        this.operatorPassword = operatorPassword;
    }
}
