/*
 * Settings object for the KKT number parameter, carrying the number in a public mutable String
 * that callers set directly.
 */
package com.melrinia.cashdesk.hardware.incotex.programming;

import com.melrinia.cashdesk.hardware.incotex.enums.Parameter;

/**
 * Номер ККТ.
 *
 */
/* @formatter:off */
public class KktNumber extends AbstractProgrammingParameter {

    /* @formatter:on */

    /**
     * Номер ККТ.
     */
    public String number = "";

    /**
     * Конструктор для создания KktNumber
     */
    public KktNumber() {
        super(Parameter.KKT_NUMBER);
    }

    @Override
    public final String toString() {
        // With the default empty number this gives KktNumber{number=}, and a null number prints as
        // null.
        return "KktNumber{number=" + number + '}';
    }
}
