package com.melrinia.cashdesk.hardware.incotex.programming;

import com.melrinia.cashdesk.hardware.incotex.enums.Parameter;

/**
 * Таймаут сервера ОФД.
 *
 */
/* @formatter:off */
public class OfdServerTimer extends AbstractProgrammingParameter {

    /* @formatter:on */

    /**
     * Таймаут сервера ОФД.
     */
    public long timer = 0L;

    /**
     * Конструктор для создания OfdServerTimer
     */
    public OfdServerTimer() {
        // Binds to OFD_SERVER_TIMER; timer starts at 0 until assigned.
        super(Parameter.OFD_SERVER_TIMER);
    }

    /**
     * Final, so the output form is fixed for all instances.
     */
    @Override
    public final String toString() {
        return "OfdServerTimer{timer=" + timer + '}';
    }
}
