package com.melrinia.cashdesk.hardware.incotex.programming;

import com.melrinia.cashdesk.hardware.incotex.enums.Parameter;

/**
 * Адрес сайта ФНС в Интернете.
 *
 */
/* @formatter:off */
public class FnsAddress extends AbstractProgrammingParameter {

    /* @formatter:on */

    /**
     * Адрес сайта ФНС.
     */
    public String address = "";

    /**
     * Конструктор для создания FnsAddress
     */
    public FnsAddress() {
        // Binds to FNS_ADDRESS; address starts empty rather than null, so a new instance never
        // prints null here.
        super(Parameter.FNS_ADDRESS);
    }

    @Override
    public final String toString() {
        return "FnsAddress{address=" + address + '}';
    }
}
