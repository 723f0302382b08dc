/*
 * Settings object for the COM2 speed parameter with no value field, so toString always gives the
 * fixed text Com2Speed{speed=null}.
 */
package com.melrinia.cashdesk.hardware.incotex.programming;

import com.melrinia.cashdesk.hardware.incotex.enums.Parameter;

/**
 * Скорость COM2 (бод).
 *
 */
/* @formatter:off */
public class Com2Speed extends AbstractProgrammingParameter {

    /* @formatter:on */

    /**
     * Конструктор для создания Com2Speed
     */
    public Com2Speed() {
        super(Parameter.COM2_SPEED);
    }

    @Override
    public final String toString() {
        // StringBuilder.append with a null Object writes the four letters null.
        return new StringBuilder("Com2Speed{speed=").append((Object) null).append('}').toString();
    }
}
