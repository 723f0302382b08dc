/*
 * Builds a correction receipt request whose type comes from a ReceiptType, with taxation type,
 * payments and taxes set at construction. Correction details, operator and the electronic flag are
 * filled in afterwards through setters that return the same instance, so calls can be chained. The
 * date setter turns a Date into a fixed dotted text form, while other setters store values or the
 * enum's string form unchanged.
 */
package com.melrinia.cashdesk.hardware.atol.atol10.request;

import com.melrinia.cashdesk.hardware.atol.atol10.entity.OperatorInfoEntity;
import com.melrinia.cashdesk.android.atol.beans.entity.PaymentEntity;
import com.melrinia.cashdesk.android.atol.beans.entity.VatEntity;
import com.melrinia.cashdesk.hardware.atol.atol10.typeEnums.CorrectionType;
import com.melrinia.cashdesk.hardware.atol.atol10.typeEnums.ReceiptType;

import java.text.SimpleDateFormat;
import java.util.Date;

@Deprecated
public class CorrectionReceiptRequest extends AbstractRequest {

    private String taxationType;
    private PaymentEntity[] payments;
    private VatEntity[] taxes;
    private String correctionType;
    private String correctionBaseDate;
    private String correctionBaseNumber;
    private OperatorInfoEntity operator;
    @Deprecated
    private String correctionBaseName;
    private boolean electronically;

    /**
     * The type string is taken from the ReceiptType, so a null receiptType throws a
     * NullPointerException before any field is set; electronically keeps its default of false.
     */
    public CorrectionReceiptRequest(ReceiptType receiptType, String taxationType, PaymentEntity[] payments, VatEntity[] vats) {
        super(receiptType.getStrReceiptType());
        this.taxationType = taxationType;
        this.payments = payments;
        this.taxes = vats;
    }

    /**
     * Same as the other constructor, but also sets the electronic flag so it need not be set
     * through a later setter call.
     */
    public CorrectionReceiptRequest(ReceiptType receiptType, String taxationType, PaymentEntity[] payments, VatEntity[] vats, boolean electronically) {
        super(receiptType.getStrReceiptType());
        this.taxationType = taxationType;
        this.payments = payments;
        this.taxes = vats;
        this.electronically = electronically;
    }

    /**
     * Formats the date as four-digit year, two-digit month and two-digit day joined by dots, using
     * a new formatter each call with the default time zone and locale; a null date makes format
     * throw.
     */
    public CorrectionReceiptRequest setCorrectionBaseDate(Date date) {
        this.correctionBaseDate = new SimpleDateFormat("yyyy.MM.dd").format(date);
        return this;
    }

    /**
     * Fills a field marked deprecated; the value is stored as given and returned for chaining.
     */
    public CorrectionReceiptRequest setCorrectionBaseName(String correctionBaseName) {
        this.correctionBaseName = correctionBaseName;
        return this;
    }

    public CorrectionReceiptRequest setCorrectionBaseNumber(String correctionBaseNumber) {
        this.correctionBaseNumber = correctionBaseNumber;
        return this;
    }

    /**
     * Stores the enum's string form rather than the enum, so a null correctionType throws a
     * NullPointerException.
     */
    public CorrectionReceiptRequest setCorrectionType(CorrectionType correctionType) {
        this.correctionType = correctionType.getStrCorrectionType();
        return this;
    }

    public CorrectionReceiptRequest setElectronically(boolean electronically) {
        this.electronically = electronically;
        return this;
    }

    public CorrectionReceiptRequest setOperator(OperatorInfoEntity operator) {
        this.operator = operator;
        return this;
    }
}
