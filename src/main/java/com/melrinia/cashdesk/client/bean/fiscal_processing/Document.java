/*
 * Generic record of one fiscal document: its request payload of type T, a string-to-string
 * response map, a status and type, the register id and idempotency key, and fiscal attributes such
 * as amount, document number, drive, sign and time. Every field is set and read through plain
 * accessors, with nothing derived or checked.
 */
package com.melrinia.cashdesk.client.bean.fiscal_processing;

import java.math.BigDecimal;
import java.util.Map;

/**
 * T is the type of the request payload only; the response is kept as a map of strings whatever T
 * is.
 */
public class Document <T> {

    private BigDecimal      fiscalAmount;
    /**
     * Document number and time are Long here while drive and sign are String, whereas
     * DocumentRegistrationResult holds drive and sign as Long, so copying between the two needs a
     * conversion.
     */
    private Long      fiscalDocument;
    private String      fiscalDrive;
    private String      fiscalSign;
    private Long      fiscalTime;
    private Long            id;
    private String idempotencyKey;
    private Long kkmId;
    private T request;
    /**
     * The setter keeps the map reference it is given, so later changes to that map by the caller
     * show up here.
     */
    private Map<String,String> response;
    private DocumentStatus status;
    private DocumentType type;

    public BigDecimal getFiscalAmount() {
        return fiscalAmount;
    }

    public Long getFiscalDocument() {
        return fiscalDocument;
    }

    public String getFiscalDrive() {
        return fiscalDrive;
    }

    public String getFiscalSign() {
        return fiscalSign;
    }

    public Long getFiscalTime() {
        return fiscalTime;
    }

    public Long getId() {
        return id;
    }


    public String getIdempotencyKey() {
        return idempotencyKey;
    }

    public Long getKkmId() {
        return kkmId;
    }

    public T getRequest() {
        return request;
    }

    public Map<String,String> getResponse() {
        return response;
    }

    public DocumentStatus getStatus() {
        return status;
    }

    public DocumentType getType() {
        return type;
    }

    public void setFiscalAmount(final BigDecimal fiscalAmount) {
        this.fiscalAmount = fiscalAmount;
    }

    public void setFiscalDocument(final Long fiscalDocument) {
        this.fiscalDocument = fiscalDocument;
    }

    public void setFiscalDrive(final String fiscalDrive) {
        this.fiscalDrive = fiscalDrive;
    }

    public void setFiscalSign(final String fiscalSign) {
        this.fiscalSign = fiscalSign;
    }

    public void setFiscalTime(final Long fiscalTime) {
        this.fiscalTime = fiscalTime;
    }

    public void setId(final Long id) {
        this.id = id;
    }


    public void setIdempotencyKey(final String idempotencyKey) {
        this.idempotencyKey = idempotencyKey;
    }

    public void setKkmId(final Long kkmId) {
        this.kkmId = kkmId;
    }

    public void setRequest(final T request) {
        this.request = request;
    }

    public void setResponse(final Map<String,String> response) {
        this.response = response;
    }

    public void setStatus(final DocumentStatus status) {
        this.status = status;
    }

    public void setType(final DocumentType type) {
        this.type = type;
    }
}
