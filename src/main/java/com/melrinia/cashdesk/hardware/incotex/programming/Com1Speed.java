/*
 * Settings object for the COM1 speed parameter with no value field, so toString always gives the
 * fixed text Com1Speed{speed=null}.
 */
package com.melrinia.cashdesk.hardware.incotex.programming;

import com.melrinia.cashdesk.hardware.incotex.enums.Parameter;

/**
 * Скорость COM1 (бод).
 *
 */
/* @formatter:off */
public class Com1Speed extends AbstractProgrammingParameter {

    /* @formatter:on */

    /**
     * Конструктор для создания Com1Speed
     */
    public Com1Speed() {
        super(Parameter.COM1_SPEED);
    }

    @Override
    public final String toString() {
        // StringBuilder.append with a null Object writes the four letters null.
        return new StringBuilder("Com1Speed{speed=").append((Object) null).append('}').toString();
    }
}
