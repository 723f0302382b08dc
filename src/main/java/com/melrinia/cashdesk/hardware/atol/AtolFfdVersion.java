/*
 * Lists the three fiscal data format versions, each constant carrying the dotted version string
 * that getCode returns.
 */
package com.melrinia.cashdesk.hardware.atol;

public enum AtolFfdVersion {

    /**
     * ФФД 1.05
     */
    V_1_05 ("1.05"),
    /**
     * ФФД 1.1
     */
    V_1_1 ("1.1"),
    /**
     * ФФД 1.2
     */
    V_1_2 ("1.2");

    AtolFfdVersion(String code) {
        this.code = code;
    }

    private String code;

    public String getCode() {
        return code;
    }

}
