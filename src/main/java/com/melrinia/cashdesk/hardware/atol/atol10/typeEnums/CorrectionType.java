package com.melrinia.cashdesk.hardware.atol.atol10.typeEnums;

/**
 * Kind of a correction receipt: made by the owner or by a tax office order.
 */
public enum CorrectionType {
    SELF("self"),
    INSTRUCTION("instruction");

    private String strCorrectionType;

    private CorrectionType(String strCorrectionType) {
        this.strCorrectionType = strCorrectionType;
    }

    public String getStrCorrectionType() {
        return strCorrectionType;
    }
}
