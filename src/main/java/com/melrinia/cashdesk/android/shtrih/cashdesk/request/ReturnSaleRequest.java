/*
 * Encodes a sale return in a fixed 59-byte parameter block: operator password (4), quantity (5),
 * price (5), department (1), tax codes (4) and description text (40, cp1251). The encoding matches
 * the other item commands here and differs only in the Command sent and the ReturnSaleResponse
 * built from the reply. validate keeps quantity and price within five bytes and the department at
 * 0..16 or 255.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Tax;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.ReturnSaleResponse;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ValidateUtils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/**
 * Возврат продажи.
 */
public class ReturnSaleRequest extends AbstractCommandRequest<ReturnSaleResponse> {

    private long operatorPassword;
    private String desc;
    private long quantity;
    private long price; 
    private long deptNumber;
    private Tax tax1;
    private Tax tax2;
    private Tax tax3;
    private Tax tax4;

    /**
     * Defaults the department to 0 and every tax slot to Tax.NONE.
     */
    public ReturnSaleRequest(long operatorPassword, long quantity, long price, String desc) {
        this(operatorPassword, quantity, price, desc,
                0x00,
                Tax.NONE, Tax.NONE, Tax.NONE, Tax.NONE);
    }

    public ReturnSaleRequest(long operatorPassword, long quantity, long price, String desc,
                                 long deptNumber, Tax tax1, Tax tax2, Tax tax3, Tax tax4) {
        super(Command.RETURN_SALE);
        this.operatorPassword = operatorPassword;
        this.quantity = quantity;
        this.price = price;
        this.deptNumber = deptNumber;
        this.desc = desc;
        this.tax1 = tax1;
        this.tax2 = tax2;
        this.tax3 = tax3;
        this.tax4 = tax4;
    }

    @Override
    public byte[] getParameters() {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        os.write(ByteUtils.reverseBytes(operatorPassword, 4), 0, 4);
        // Quantity and price take five bytes each; values above ByteUtils.getLongLimit(5) are
        // rejected by validate, not here.
        os.write(ByteUtils.reverseBytes(quantity, 5), 0, 5);
        os.write(ByteUtils.reverseBytes(price, 5), 0, 5);
        os.write((byte) deptNumber);
        // The taxes go out in the order tax1 to tax4, one byte each.
        os.write(tax1.code); os.write(tax2.code);
        os.write(tax3.code); os.write(tax4.code);

        // getBytes with a Charset does not throw on unmappable characters; it substitutes the
        // replacement byte instead.
        byte[] descBytes = desc.getBytes(Charset.forName("cp1251"));
        // Writing exactly 40 bytes keeps the block size constant, so getLength stays correct for
        // any description.
        os.write(ByteUtils.fixedByteArray(descBytes, 40), 0, 40);
        return os.toByteArray();
    }

    @Override
    public int getLength() {
        // The sum is 60, one more than the 4 + 5 + 5 + 1 + 4 + 40 = 59 bytes that getParameters
        // returns.
        return 1 + 4 + 5 + 5 + 1 + 4 + 40;
    }

    @Override
    public void validate() {
        ValidateUtils.minmax("Количество", quantity, 0, ByteUtils.getLongLimit(5));
        ValidateUtils.minmax("Цена", price, 0, ByteUtils.getLongLimit(5));
        // Allowed values are 0 through 16, or 255.
        ValidateUtils.isTrue("Номер отдела", "0 .. 16 или 255",
                deptNumber >= 0 && deptNumber <= 16 || deptNumber == 0xFF);
    }

    @Override
    public ReturnSaleResponse parseResponse(byte[] data) {
        ReturnSaleResponse response = new ReturnSaleResponse();
        response.parse(data);
        return response;
    }

    public void setDeptNumber(byte deptNumber) {
        // The & 0xFF stops sign extension, so a byte of -1 is stored as 255.
        this.deptNumber = deptNumber & 0xFF;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setOperatorPassword(long operatorPassword) {
        this.operatorPassword = operatorPassword;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public void setTax1(Tax tax1) {
        this.tax1 = tax1;
    }

    public void setTax2(Tax tax2) {
        this.tax2 = tax2;
    }

    public void setTax3(Tax tax3) {
        this.tax3 = tax3;
    }

    public void setTax4(Tax tax4) {
        this.tax4 = tax4;
    }
}
