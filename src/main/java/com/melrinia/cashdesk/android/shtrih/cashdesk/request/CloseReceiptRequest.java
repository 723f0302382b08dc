/*
 * Builds the parameter block for the CLOSE_RECEIPT command: an operator password, four payment
 * amounts, a discount, four tax codes and a text line, written in that fixed order. Values come
 * from the full constructor, from the short constructor that fills in defaults, or from the
 * setters. validate checks the amount and discount ranges, getParameters turns the current field
 * values into bytes, and parseResponse turns the reply into a CloseReceiptResponse.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Tax;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.CloseReceiptResponse;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ValidateUtils;

import java.io.ByteArrayOutputStream;

public class CloseReceiptRequest extends AbstractCommandRequest<CloseReceiptResponse> {

    /**
     * Cash amount; it and amount2 to amount4 are each written as a 5-byte field and must lie
     * between 0 and ByteUtils.getLongLimit(5) to pass validate.
     */
    private long amount;
    private long amount2;
    private long amount3;
    private long amount4;
    /**
     * Discount or surcharge, allowed from -9999 to 9999 by validate and written as a 2-byte field.
     */
    private long discount;
    private long operatorPassword;
    /**
     * getParameters reads the code of each of the four Tax fields, so none of them may be null
     * when it runs.
     */
    private Tax tax1;
    private Tax tax2;
    private Tax tax3;
    private Tax tax4;
    private String text;

    public CloseReceiptRequest(
            long operatorPassword,
            long amount,
            long amount2,
            long amount3,
            long amount4,
            long discount,
            Tax tax1,
            Tax tax2,
            Tax tax3,
            Tax tax4,
            String text) {
        super(Command.CLOSE_RECEIPT);
        this.operatorPassword = operatorPassword;
        this.amount = amount;
        this.amount2 = amount2;
        this.amount3 = amount3;
        this.amount4 = amount4;
        this.discount = discount;
        this.tax1 = tax1;
        this.tax2 = tax2;
        this.tax3 = tax3;
        this.tax4 = tax4;
        this.text = text;
    }

    @Override
    public byte[] getParameters() {
        // Layout is a 4-byte password, four 5-byte amounts, a 2-byte discount, four one-byte tax
        // codes, then 40 bytes of text, 70 bytes in all. Fields are read at call time, so setter
        // changes made after construction are included.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        baos.write(ByteUtils.reverseBytes(operatorPassword, 4), 0, 4);
        baos.write(ByteUtils.reverseBytes(amount, 5), 0, 5);
        baos.write(ByteUtils.reverseBytes(amount2, 5), 0, 5);
        baos.write(ByteUtils.reverseBytes(amount3, 5), 0, 5);
        baos.write(ByteUtils.reverseBytes(amount4, 5), 0, 5);
        baos.write(ByteUtils.reverseBytes(discount, 2), 0, 2);
        baos.write(tax1.code);
        baos.write(tax2.code);
        baos.write(tax3.code);
        baos.write(tax4.code);
        // The text is encoded as cp1251 and passed through fixedByteArray with size 40, and
        // exactly the first 40 bytes of the result are written.
        baos.write(ByteUtils.fixedByteArray(ByteUtils.getBytescp1251(text), 40), 0, 40);
        return baos.toByteArray();
    }

    @Override
    public void validate() {
        // Only the amounts and the discount are range-checked here.
        ValidateUtils.minmax("Сумма наличных", amount, 0L, ByteUtils.getLongLimit(5L));
        ValidateUtils.minmax("Сумма типа оплаты 2", amount2, 0L, ByteUtils.getLongLimit(5L));
        ValidateUtils.minmax("Сумма типа оплаты 3", amount3, 0L, ByteUtils.getLongLimit(5L));
        ValidateUtils.minmax("Сумма типа оплаты 4", amount4, 0L, ByteUtils.getLongLimit(5L));
        ValidateUtils.minmax("Скидка/Надбавка", discount, -9999L, 9999L);
    }

    @Override
    public CloseReceiptResponse parseResponse(byte[] data) {
        CloseReceiptResponse response = new CloseReceiptResponse();
        response.parse(data);
        return response;
    }

    public CloseReceiptRequest(
            long operatorPassword, long amount, long discount, String text) {
        // Single cash payment form: amounts 2 to 4 are zero and all four tax slots are Tax.NONE.
        this(operatorPassword, amount, 0L, 0L, 0L, discount, Tax.NONE, Tax.NONE, Tax.NONE, Tax.NONE, text);
    }

    @Override
    public int getLength() {
        // One more than the 70 parameter bytes getParameters writes.
        return 71;
    }

    /**
     * Сумма наличных
     */
    public void setAmount(long amount) {
        // Setters store values without checks, and the limits apply only when validate runs.
        this.amount = amount;
    }

    /**
     * Сумма типа оплаты
     */
    public void setAmount2(long amount2) {
        this.amount2 = amount2;
    }

    /**
     * Сумма типа оплаты
     */
    public void setAmount3(long amount3) {
        this.amount3 = amount3;
    }

    /**
     * Сумма типа оплаты
     */
    public void setAmount4(long amount4) {
        this.amount4 = amount4;
    }

    /**
     * Скидка/Надбавка
     */
    public void setDiscount(long discount) {
        this.discount = discount;
    }

    /**
     * Пароль оператора
     */
    public void setOperatorPassword(long operatorPassword) {
        this.operatorPassword = operatorPassword;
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

    /**
     * Текст
     */
    public void setText(String text) {
        this.text = text;
    }
}
