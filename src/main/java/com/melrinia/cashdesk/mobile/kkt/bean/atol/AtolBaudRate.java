/*
 * Lists the serial baud rates offered for the device link as constants whose code and description
 * are the same digit string, and turns a stored code back into a constant with findByCode.
 */
package com.melrinia.cashdesk.mobile.kkt.bean.atol;

import com.melrinia.cashdesk.mobile.common.DescribedItem;
import com.melrinia.cashdesk.mobile.utils.code.CodeLookup;
import com.melrinia.cashdesk.mobile.utils.code.CodedItem;

public enum AtolBaudRate implements CodedItem, DescribedItem {
    RATE_1200("1200"),
    RATE_2400("2400"),
    RATE_4800("4800"),
    RATE_9600("9600"),
    RATE_19200("19200"),
    RATE_38400("38400"),
    RATE_57600("57600"),
    RATE_115200("115200");

    private String code;

    AtolBaudRate(String code) {
        this.code = code;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getDescription() {
        // The description is the code itself, so a picker shows the plain rate number, such as
        // 9600.
        return code;
    }

    /**
     * Passes all eight constants to CodeLookup.find, so a stored string such as "19200" resolves
     * to RATE_19200; the match is on the digit string, not on the constant name.
     */
    public static AtolBaudRate findByCode(String code) {
        return CodeLookup.find(AtolBaudRate.values(), code);
    }
}
