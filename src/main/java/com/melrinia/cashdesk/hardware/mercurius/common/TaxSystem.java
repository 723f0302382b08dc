/*
 * Lists tax regimes with codes 0 to 5 and short Russian abbreviations as descriptions, and
 * resolves either one back to a constant by a linear scan of values().
 */
package com.melrinia.cashdesk.hardware.mercurius.common;

public enum TaxSystem {
    COMMON(0,"ОСН"),
    SIMPLE(1,"УСН доход"),
    SIMPLE_INCOME_CHARGE(2,"УСН доход-расход"),
    ENVD(3,"ЕНВД"),
    ESN(4,"ЕСН"),
    PATENT(5,"ПСН");

    private int code;

    private String description;

    TaxSystem(int code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * Unlike PaymentType, the range starts at 0, which maps to COMMON, so only a negative code or
     * one above 5 returns null.
     */
    public static TaxSystem fromCode(int code){
        for(TaxSystem item : TaxSystem.values()) {
            if(item.getCode() == code) {
                return item;
            }
        }
        return null;
    }

    public static TaxSystem fromDescription(String description){
        for(TaxSystem item : TaxSystem.values()) {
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
