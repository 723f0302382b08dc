package com.melrinia.cashdesk.hardware.incotex.programming;

import com.melrinia.cashdesk.hardware.incotex.enums.Parameter;

/**
 * Таймер ФН.
 *
 */
/* @formatter:off */
public class FnTimer extends AbstractProgrammingParameter {

    /* @formatter:on */

    /**
     * Значение таймера ФН.
     */
    public long timer = 0L;

    /**
     * Конструктор для создания FnTimer
     */
    public FnTimer() {
        // Binds to FN_TIMER; timer starts at 0 until a caller assigns it.
        super(Parameter.FN_TIMER);
    }

    /**
     * Final, so this form applies to every instance.
     */
    @Override
    public final String toString() {
        return "FnTimer{timer=" + timer + '}';
    }
}
