/*
 * Encodes a Command.PRINT_BARCODE request as a 4-byte operator password followed by the barcode
 * number in a 5-byte field, and parses the reply into a PrintBarcodeResponse.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.PrintBarcodeResponse;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ValidateUtils;

import java.io.ByteArrayOutputStream;

public class PrintBarcodeRequest extends AbstractCommandRequest<PrintBarcodeResponse> {
    private long operatorPassword;
    private long barcode;

    public PrintBarcodeRequest(long operatorPassword, long barcode) {
        super(Command.PRINT_BARCODE);
        this.operatorPassword = operatorPassword;
        this.barcode = barcode;
    }

    @Override
    public byte[] getParameters() {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        os.write(ByteUtils.reverseBytes(this.operatorPassword, 4), 0, 4);
        // The barcode is passed as a number, not text, and ByteUtils.reverseBytes writes it into 5
        // bytes.
        os.write(ByteUtils.reverseBytes(this.barcode, 5), 0, 5);
        return os.toByteArray();
    }

    @Override
    public void validate() {
        // The upper bound comes from ByteUtils.getLongLimit(5L), asked for the same width of 5
        // used in getParameters. Negative values fail the lower bound of 0.
        ValidateUtils.minmax("штрих-код", this.barcode, 0, ByteUtils.getLongLimit(5L));
    }

    @Override
    public PrintBarcodeResponse parseResponse(byte[] data) {
        PrintBarcodeResponse response = new PrintBarcodeResponse();
        response.parse(data);
        return response;
    }

    public void setBarcode(long barcode) {
        this.barcode = barcode;
    }

    public void setOperatorPassword(long operatorPassword) {
        this.operatorPassword = operatorPassword;
    }
}
