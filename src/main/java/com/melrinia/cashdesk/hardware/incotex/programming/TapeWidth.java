/*
 * Settings object for the tape width parameter with no stored width; toString always returns
 * TapeWidth{width=0} because it concatenates the literal 0L.
 */
package com.melrinia.cashdesk.hardware.incotex.programming;

import com.melrinia.cashdesk.hardware.incotex.enums.Parameter;

/**
 * Ширина фискальной ленты.
 *
 */
/* @formatter:off */
public class TapeWidth extends AbstractProgrammingParameter {

    /* @formatter:on */

    /**
     * Конструктор для создания TapeWidth
     */
    public TapeWidth() {
        super(Parameter.TAPE_WIDTH);
    }

    @Override
    public final String toString() {
        return "TapeWidth{width=" + 0L + '}';
    }
}
