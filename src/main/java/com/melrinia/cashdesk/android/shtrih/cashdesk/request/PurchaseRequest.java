/*
 * Registers a sale: quantity, price, department, four tax codes and a description are packed into
 * a 59-byte payload, and the reply is parsed into a PurchaseResponse. The order is 4 bytes of
 * operator password, 5 of quantity, 5 of price, 1 of department, 4 tax bytes and a 40-byte
 * description. validate bounds quantity and price by the five-byte limit and allows departments
 * 0..16 or 255.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Tax;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.PurchaseResponse;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ValidateUtils;

import java.io.ByteArrayOutputStream;

/**
 * Регистрация продажи.
 */
public class PurchaseRequest extends AbstractCommandRequest<PurchaseResponse> {

    private long operatorPassword;
    private long quantity;
    private long price;
    private long deptNumber;
    private String desc;
    private Tax tax1;
    private Tax tax2;
    private Tax tax3;
    private Tax tax4;

    public PurchaseRequest(long operatorPassword, long quantity, long price, String desc, long deptNumber, Tax tax1, Tax tax2, Tax tax3, Tax tax4) {
        super(Command.PURCHASE);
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

    /**
     * The short constructor uses department 0 and Tax.NONE for all four tax slots.
     */
    public PurchaseRequest(long operatorPassword, long quantity, long price, String desc) {
        this(operatorPassword, quantity, price, desc, 0, Tax.NONE, Tax.NONE, Tax.NONE, Tax.NONE);
    }

    @Override
    public int getLength() {
        // Returns 60, one more than the 59 parameter bytes (4 + 5 + 5 + 1 + 4 + 40).
        return 7 + 53;
    }

    @Override
    public byte[] getParameters() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        baos.write(ByteUtils.reverseBytes(operatorPassword, 4), 0, 4);
        // Quantity and price each take 5 bytes. validate bounds them by ByteUtils.getLongLimit(5),
        // the matching width.
        baos.write(ByteUtils.reverseBytes(quantity, 5), 0, 5);
        baos.write(ByteUtils.reverseBytes(price, 5), 0, 5);
        baos.write((byte) deptNumber);
        // Each tax code goes out as a single byte. A null Tax in any slot throws
        // NullPointerException here.
        baos.write(tax1.code);
        baos.write(tax2.code);
        baos.write(tax3.code);
        baos.write(tax4.code);
        byte[] message = ByteUtils.getBytescp1251(desc);
        baos.write(ByteUtils.fixedByteArray(message, 40), 0, 40);
        return baos.toByteArray();
    }

    @Override
    public void validate() {
        ValidateUtils.minmax("Количество", quantity, 0, ByteUtils.getLongLimit(5));
        ValidateUtils.minmax("Цена", price, 0, ByteUtils.getLongLimit(5));
        // isTrue is used instead of minmax because the allowed set is not one range: 0..16 plus
        // the single value 255. For example, 17 fails and 255 passes.
        ValidateUtils.isTrue("Номер отдела", "0 .. 16 или 255", (deptNumber >= 0 && deptNumber <= 16) || deptNumber == 255);
    }

    @Override
    public PurchaseResponse parseResponse(byte[] raw) {
        PurchaseResponse resp = new PurchaseResponse();
        resp.parse(raw);
        return resp;
    }

    public void setOperatorPassword(long operatorPassword) {
        this.operatorPassword = operatorPassword;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setDeptNumber(byte deptNumber) {
        // Java bytes are signed, so & 0xFF maps the value to 0..255. Passing (byte) 0xFF stores
        // 255 rather than -1, which the department check accepts. The long constructor stores its
        // value unchanged.
        this.deptNumber = deptNumber & 0xFF;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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
