/*
 * Settings object for the protocol parameter, holding the protocol code as a public long that
 * starts at 0.
 */
package com.melrinia.cashdesk.hardware.incotex.programming;

import com.melrinia.cashdesk.hardware.incotex.enums.Parameter;

/**
 * Протокол.
 *
 */
/* @formatter:off */
public class Protocol extends AbstractProgrammingParameter {

    /* @formatter:on */

    /**
     * Код протокола.
     */
    public long value = 0L;

    /**
     * Конструктор для создания Protocol
     */
    public Protocol() {
        super(Parameter.PROTOCOL);
    }

    @Override
    public final String toString() {
        // A fresh instance prints Protocol{value=0}.
        return "Protocol{value=" + value + '}';
    }
}
