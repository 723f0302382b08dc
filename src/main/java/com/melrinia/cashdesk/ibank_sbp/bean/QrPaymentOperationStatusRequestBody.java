package com.melrinia.cashdesk.ibank_sbp.bean;

/**
 * Body of qr-operation-status for one QR code. Each setter returns this so calls can be chained.
 */
public class QrPaymentOperationStatusRequestBody {

    private String deviceId;
    private String messageId;
    private String qrcId;

    public QrPaymentOperationStatusRequestBody setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public QrPaymentOperationStatusRequestBody setMessageId(String messageId) {
        this.messageId = messageId;
        return this;
    }

    public QrPaymentOperationStatusRequestBody setQrcId(String qrcId) {
        this.qrcId = qrcId;
        return this;
    }
}
