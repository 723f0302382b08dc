package com.melrinia.cashdesk.ibank_sbp.bean;

/**
 * Body of refund-status for one refund operation. Each setter returns this so calls can be chained.
 */
public class PaymentRefundStatusRequestBody {

    private String deviceId;
    private String messageId;
    private String operId;

    public PaymentRefundStatusRequestBody setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public PaymentRefundStatusRequestBody setMessageId(String messageId) {
        this.messageId = messageId;
        return this;
    }

    public PaymentRefundStatusRequestBody setOperId(String operId) {
        this.operId = operId;
        return this;
    }
}
