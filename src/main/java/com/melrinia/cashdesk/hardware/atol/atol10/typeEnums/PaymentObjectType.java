package com.melrinia.cashdesk.hardware.atol.atol10.typeEnums;

/**
 * Payment object of a receipt item (tag 1212) as the JSON tasks name it.
 */
public enum PaymentObjectType {
    COMMODITY("commodity"),
    EXCISE("excise"),
    JOB("job"),
    SERVICE("service"),
    PAYMENT("payment"),
    AGENT_COMMISSION("agentCommission"),
    COMPOSITE("composite"),
    ANOTHER("another");

    private String strPaymentObjectType;

    private PaymentObjectType(String strPaymentObjectType) {
        this.strPaymentObjectType = strPaymentObjectType;
    }

    public String getStrPaymentObjectType() {
        return strPaymentObjectType;
    }
}
