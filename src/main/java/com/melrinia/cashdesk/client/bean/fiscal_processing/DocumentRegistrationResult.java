/*
 * Fields are filled either one at a time through setters or, for the document id, register id and
 * response, through the three-argument constructor. That constructor leaves the fiscal attributes,
 * receipt and shift numbers null and the success flag false until setters fill them.
 */
package com.melrinia.cashdesk.client.bean.fiscal_processing;

import java.math.BigDecimal;

/**
 * Результат записи чека в очередь
 */
public class DocumentRegistrationResult {

    private Long documentId;
    private BigDecimal fiscalAmount;
    private Long fiscalDocument;
    private Long fiscalDrive;
    private Long    fiscalSign;
    private Long fiscalTime;
    /**
     * Marked transient, so Java serialization skips it and a deserialized result reads false;
     * being primitive, it starts as false rather than null.
     */
    private transient boolean isSuccess;
    private Long kkmId;
    private Long receiptNumber;
    /**
     * Typed as Object, so callers must cast it to the type they expect.
     */
    private Object response;
    private Long shiftNumber;

    public Long getDocumentId() {
        return documentId;
    }

    public BigDecimal getFiscalAmount() {
        return fiscalAmount;
    }

    public Long getFiscalDocument() {
        return fiscalDocument;
    }

    public Long getFiscalDrive() {
        return fiscalDrive;
    }

    public Long getFiscalSign() {
        return fiscalSign;
    }

    public Long getFiscalTime() {
        return fiscalTime;
    }

    public Long getKkmId() {
        return kkmId;
    }

    public Long getReceiptNumber() {
        return receiptNumber;
    }

    public Object getResponse() {
        return response;
    }

    public Long getShiftNumber() {
        return shiftNumber;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setDocumentId(final Long documentId) {
        this.documentId = documentId;
    }

    public void setFiscalAmount(final BigDecimal fiscalAmount) {
        this.fiscalAmount = fiscalAmount;
    }

    public void setFiscalDocument(final Long fiscalDocument) {
        this.fiscalDocument = fiscalDocument;
    }

    public void setFiscalDrive(final Long fiscalDrive) {
        this.fiscalDrive = fiscalDrive;
    }

    public void setFiscalSign(final Long fiscalSign) {
        this.fiscalSign = fiscalSign;
    }

    public void setFiscalTime(final Long fiscalTime) {
        this.fiscalTime = fiscalTime;
    }

    public void setKkmId(final Long kkmId) {
        this.kkmId = kkmId;
    }

    public void setReceiptNumber(final Long receiptNumber) {
        this.receiptNumber = receiptNumber;
    }

    public void setResponse(final Object response) {
        this.response = response;
    }

    public void setShiftNumber(final Long shiftNumber) {
        this.shiftNumber = shiftNumber;
    }

    /**
     * The accessor pair is named isSuccess and setSuccess while the field is isSuccess, so bean
     * tools see a property called success.
     */
    public void setSuccess(final boolean success) {
        isSuccess = success;
    }

    public DocumentRegistrationResult() {
    }

    /**
     * Fiscal fields stay null and the success flag stays false after this constructor; setters
     * must fill them afterwards.
     */
    public DocumentRegistrationResult(final Long documentId, final Long kkmId, final Object response){
        this.documentId=documentId;
        this.kkmId=kkmId;
        this.response=response;
    }
}
