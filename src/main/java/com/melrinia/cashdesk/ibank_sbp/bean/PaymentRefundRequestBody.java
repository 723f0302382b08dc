package com.melrinia.cashdesk.ibank_sbp.bean;

/**
 * Body of refund-commit for a prepared refund operation. Each setter returns this so calls can be chained.
 */
public class PaymentRefundRequestBody {

    private String deviceId;
    private String messageId;
    private String operId;

    public PaymentRefundRequestBody setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public PaymentRefundRequestBody setMessageId(String messageId) {
        this.messageId = messageId;
        return this;
    }

    public PaymentRefundRequestBody setOperId(String operId) {
        this.operId = operId;
        return this;
    }
}
