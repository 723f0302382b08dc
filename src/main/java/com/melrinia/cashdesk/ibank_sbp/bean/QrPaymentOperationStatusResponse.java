package com.melrinia.cashdesk.ibank_sbp.bean;

/**
 * Reply to qr-operation-status: the status data of the QR operation.
 */
public class QrPaymentOperationStatusResponse {

    private QrPaymentOperationStatusResponseData data;

    public QrPaymentOperationStatusResponseData getData() {
        return data;
    }
}
