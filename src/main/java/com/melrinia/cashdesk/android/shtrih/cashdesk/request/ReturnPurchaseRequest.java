/*
 * Encodes one return line in a fixed layout: a 4-byte operator password, 5-byte quantity, 5-byte
 * price, a department byte, four tax codes and a 40-byte cp1251 description, 59 parameter bytes in
 * all. validate bounds quantity and price to what fits in five bytes and the department to 0..16
 * or 255. The reply is turned into ReturnPurchaseResponse.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Tax;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.ReturnPurchaseResponse;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ValidateUtils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/**
 * Возврат покупки.
 */
public class ReturnPurchaseRequest extends AbstractCommandRequest<ReturnPurchaseResponse> {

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
     * Short form that sets department 0 and Tax.NONE in all four tax slots.
     */
    public ReturnPurchaseRequest(long operatorPassword, long quantity, long price, String desc) {
        this(operatorPassword, quantity, price, desc,
                0x00,
                Tax.NONE, Tax.NONE, Tax.NONE, Tax.NONE);
    }

    public ReturnPurchaseRequest(long operatorPassword, long quantity, long price, String desc,
                                 long deptNumber, Tax tax1, Tax tax2, Tax tax3, Tax tax4) {
        super(Command.RETURN_PURCHASE);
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
        os.write(ByteUtils.reverseBytes(quantity, 5), 0, 5);
        os.write(ByteUtils.reverseBytes(price, 5), 0, 5);
        os.write((byte) deptNumber);
        // Each tax code is written as one byte; a null Tax throws NullPointerException here when
        // its code is read.
        os.write(tax1.code); os.write(tax2.code);
        os.write(tax3.code); os.write(tax4.code);

        // A null desc throws NullPointerException; characters that cp1251 cannot map are replaced
        // by the charset's replacement byte.
        byte[] descBytes = desc.getBytes(Charset.forName("cp1251"));
        // fixedByteArray fits the encoded text to 40 bytes, and exactly 40 are written, so the
        // layout stays fixed whatever the text length.
        os.write(ByteUtils.fixedByteArray(descBytes, 40), 0, 40);
        return os.toByteArray();
    }

    @Override
    public int getLength() {
        // 60 is the 59 parameter bytes from getParameters plus one leading byte.
        return 1 + 4 + 5 + 5 + 1 + 4 + 40;
    }

    @Override
    public void validate() {
        ValidateUtils.minmax("Количество", quantity, 0, ByteUtils.getLongLimit(5));
        ValidateUtils.minmax("Цена", price, 0, ByteUtils.getLongLimit(5));
        // 0xFF is the only value allowed outside 0..16; a negative number fails both tests.
        ValidateUtils.isTrue("Номер отдела", "0 .. 16 или 255",
                deptNumber >= 0 && deptNumber <= 16 || deptNumber == 0xFF);
    }

    @Override
    public ReturnPurchaseResponse parseResponse(byte[] data) {
        ReturnPurchaseResponse response = new ReturnPurchaseResponse();
        response.parse(data);
        return response;
    }

    public void setDeptNumber(byte deptNumber) {
        // Masking turns a signed byte into 0..255. For example, (byte) 0xFF, which is -1, becomes
        // 255 and passes validate, while 17 stays 17 and fails.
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
