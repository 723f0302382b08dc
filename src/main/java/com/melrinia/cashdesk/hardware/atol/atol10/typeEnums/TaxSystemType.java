package com.melrinia.cashdesk.hardware.atol.atol10.typeEnums;

/**
 * Taxation system of a receipt as the driver's JSON tasks name it.
 */
public enum TaxSystemType {
    OSN("osn"),
    USN_INCOME("usnIncome"),
    USN_INCOME_OUTCOME("usnIncomeOutcome"),
    ESN("esn"),
    PATENT("patent");

    private String strTaxSystem;

    private TaxSystemType(String strTaxSystem) {
        this.strTaxSystem = strTaxSystem;
    }

    public String getStrTaxSystem() {
        return strTaxSystem;
    }
}
