/*
 * Lists payment kinds with codes 1 to 5 and Russian labels, and resolves a code or an exact label
 * back to a constant, returning null when none matches.
 */
package com.melrinia.cashdesk.hardware.mercurius.common;

public enum PaymentType {
    CASH(1,"Наличные"),
    ELECTRONICALLY(2,"Безналичные"),
    PREPAYMENT(3,"Аванс"),
    CREDIT(4,"Кредит"),
    CASH_PROVISION(5,"Встречное предоставление");

    /**
     * Not final, but nothing here assigns it after the constructor, so each constant keeps the
     * code it was declared with.
     */
    private int code;

    private String description;

    PaymentType(int code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * Code 0, or any code above 5, returns null.
     */
    public static PaymentType fromCode(int code){
        for(PaymentType item : PaymentType.values()) {
            if(item.getCode() == code) {
                return item;
            }
        }
        return null;
    }

    public static PaymentType fromDescription(String description){
        for(PaymentType item : PaymentType.values()) {
            if(item.getDescription().equals(description)) {
                return item;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
