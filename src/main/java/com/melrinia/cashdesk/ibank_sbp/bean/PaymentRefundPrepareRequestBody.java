package com.melrinia.cashdesk.ibank_sbp.bean;

import java.math.BigDecimal;

/**
 * Body of refund-prepare: the payment is found by refId. Each setter returns this so calls can be chained.
 */
public class PaymentRefundPrepareRequestBody {

    private String deviceId;
    private String messageId;
    private String refId;
    private BigDecimal amount;

    public PaymentRefundPrepareRequestBody setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public PaymentRefundPrepareRequestBody setMessageId(String messageId) {
        this.messageId = messageId;
        return this;
    }

    public PaymentRefundPrepareRequestBody setRefId(String refId) {
        this.refId = refId;
        return this;
    }

    public PaymentRefundPrepareRequestBody setAmount(BigDecimal amount) {
        this.amount = amount;
        return this;
    }
}
