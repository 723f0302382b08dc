/*
 * Holds the data part of a QR payment status reply: an OperationStatus plus the qrcId and trxId
 * strings, with getters and setters that return this so that all three can be set in one chain.
 */
package com.melrinia.cashdesk.ibank_sbp.bean;

public class QrPaymentOperationStatusResponseData {

    private OperationStatus status;
    private String qrcId;
    private String trxId;

    public String getQrcId() {
        return qrcId;
    }

    public OperationStatus getStatus() {
        return status;
    }

    public String getTrxId() {
        return trxId;
    }

    public QrPaymentOperationStatusResponseData setQrcId(String qrcId) {
        this.qrcId = qrcId;
        return this;
    }

    public QrPaymentOperationStatusResponseData setStatus(OperationStatus status) {
        this.status = status;
        return this;
    }

    public QrPaymentOperationStatusResponseData setTrxId(String trxId) {
        this.trxId = trxId;
        return this;
    }
}
