package com.melrinia.cashdesk.ibank_sbp.bean;

import java.math.BigDecimal;

/**
 * Body of qr-code-register. Each setter returns this so calls can be chained.
 */
public class QrPaymentRegistrationRequestBody {

    private String deviceId;
    private String account;
    private BigDecimal amount;
    private String messageId;
    private QrType qrcType;

    public QrPaymentRegistrationRequestBody setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public QrPaymentRegistrationRequestBody setAccount(String account) {
        this.account = account;
        return this;
    }

    public QrPaymentRegistrationRequestBody setAmount(BigDecimal amount) {
        this.amount = amount;
        return this;
    }

    public QrPaymentRegistrationRequestBody setMessageId(String messageId) {
        this.messageId = messageId;
        return this;
    }

    public QrPaymentRegistrationRequestBody setQrcType(QrType qrcType) {
        this.qrcType = qrcType;
        return this;
    }
}
